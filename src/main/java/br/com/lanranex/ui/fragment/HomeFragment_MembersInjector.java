/*
 * Fills six fields of a HomeFragment: the inherited view model, the battery, the card event
 * listener, the device settings, the user data and the PDC. The constructor keeps one provider for
 * each. On every call, injectMembers takes one value from each provider and passes it to a
 * matching static setter. The view model goes through BaseFragment_MembersInjector, and the other
 * five setters here write the fragment's own fields. Because the setters are public and static, a
 * caller can also set any single field directly without building this injector.
 */
package br.com.lanranex.ui.fragment;

import br.com.lanranex.DeviceGlobalSettings;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.velmeno.features.itens.battery.Battery;
import br.com.velmeno.payment.interfaces.CardEventListenerBase;
import br.com.velmeno.payment.interfaces.PDC;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<Battery> batteryProvider;

  private final Provider<CardEventListenerBase> cardEventListenerProvider;

  private final Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  private final Provider<PDC> pdcProvider;

  /**
   * The argument order matches create and must match the order in which the component supplies
   * providers. Swapping two providers of the same type would not be caught at compile time.
   */
  public HomeFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<Battery> batteryProvider, Provider<CardEventListenerBase> cardEventListenerProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider, Provider<PDC> pdcProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.batteryProvider = batteryProvider;
    this.cardEventListenerProvider = cardEventListenerProvider;
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
    this.pdcProvider = pdcProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<Battery> batteryProvider, Provider<CardEventListenerBase> cardEventListenerProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider, Provider<PDC> pdcProvider) {
    return new HomeFragment_MembersInjector(controlPayViewModelProvider, batteryProvider, cardEventListenerProvider, deviceGlobalSettingsProvider, controlPayUserDataProvider, pdcProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The fields are written in a fixed order, starting with the inherited view model. If a
    // provider's get throws, the fields before it are already set and the ones after it are left
    // untouched.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectBattery(instance, batteryProvider.get());
    injectCardEventListener(instance, cardEventListenerProvider.get());
    injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
    injectPdc(instance, pdcProvider.get());
  }

  /**
   * Each setter below is a single assignment and runs no lifecycle or validation logic.
   */
  public static void injectBattery(HomeFragment instance, Battery battery) {
    instance.battery = battery;
  }

  public static void injectCardEventListener(HomeFragment instance,
      CardEventListenerBase cardEventListener) {
    instance.cardEventListener = cardEventListener;
  }

  public static void injectDeviceGlobalSettings(HomeFragment instance,
      DeviceGlobalSettings deviceGlobalSettings) {
    instance.deviceGlobalSettings = deviceGlobalSettings;
  }

  public static void injectControlPayUserData(HomeFragment instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }

  /**
   * The PDC field is the last one written by injectMembers.
   */
  public static void injectPdc(HomeFragment instance, PDC pdc) {
    instance.pdc = pdc;
  }
}
