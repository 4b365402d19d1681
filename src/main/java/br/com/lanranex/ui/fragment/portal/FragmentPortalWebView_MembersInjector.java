/*
 * Fills a FragmentPortalWebView's two injected fields. injectMembers first sets the view model
 * inherited from the base fragment, then the PDC field. It calls get() on each stored provider
 * once per injection.
 */
package br.com.lanranex.ui.fragment.portal;

import br.com.lanranex.ui.fragment.BaseFragment_MembersInjector;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.velmeno.payment.interfaces.PDC;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPortalWebView_MembersInjector implements MembersInjector<FragmentPortalWebView> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<PDC> pdcProvider;

  public FragmentPortalWebView_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider, Provider<PDC> pdcProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.pdcProvider = pdcProvider;
  }

  public static MembersInjector<FragmentPortalWebView> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider, Provider<PDC> pdcProvider) {
    return new FragmentPortalWebView_MembersInjector(controlPayViewModelProvider, pdcProvider);
  }

  @Override
  public void injectMembers(FragmentPortalWebView instance) {
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectPdc(instance, pdcProvider.get());
  }

  /**
   * This writes the pdc field directly. It can be called alone, for example to give a fragment a
   * different PDC.
   */
  public static void injectPdc(FragmentPortalWebView instance, PDC pdc) {
    instance.pdc = pdc;
  }
}
