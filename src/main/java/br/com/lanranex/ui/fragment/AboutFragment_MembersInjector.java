/*
 * Fills an AboutFragment's two dependency fields by asking each provider for a value and writing
 * it straight into the fragment. The view model goes through BaseFragment_MembersInjector's static
 * setter, which sets the field declared on the base class; the user-data field is set by this
 * class's own setter.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public AboutFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new AboutFragment_MembersInjector(controlPayViewModelProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The inherited field is set before the subclass field. Both providers are asked again on
    // every call, so whether two fragments share an instance is up to each provider.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * A plain field write, so the field must be visible from this package. A null argument is stored
   * as given.
   */
  public static void injectControlPayUserData(AboutFragment instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
