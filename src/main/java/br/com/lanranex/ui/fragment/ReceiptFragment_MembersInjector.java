/*
 * Fills a ReceiptFragment's inherited view model, its PDC and its user data from three providers
 * held since construction. The inherited field goes through BaseFragment_MembersInjector's static
 * setter, and the two subclass fields are set by this class's own static setters. Each call to
 * injectMembers takes a new value from every provider.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.velmeno.payment.interfaces.PDC;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  /**
   * The parameter order here, with the PDC before the user data, must match create and the
   * component that calls it.
   */
  public ReceiptFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider, Provider<PDC> pdcProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.pdcProvider = pdcProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider, Provider<PDC> pdcProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new ReceiptFragment_MembersInjector(controlPayViewModelProvider, pdcProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    // The view model is written first, then the PDC, then the user data. An exception from a
    // provider leaves the later fields unset.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectPdc(instance, pdcProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * A plain assignment of the PDC, with no null check.
   */
  public static void injectPdc(ReceiptFragment instance, PDC pdc) {
    instance.pdc = pdc;
  }

  /**
   * A plain assignment of the user data, also usable on its own by callers that already hold the
   * value.
   */
  public static void injectControlPayUserData(ReceiptFragment instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
