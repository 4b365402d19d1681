/*
 * Fills a CPPrintsListFragment's view model and user-data fields from two providers held since
 * construction. The inherited view model is written through BaseFragment_MembersInjector, and then
 * the subclass field is written through this class's static setter. Each call to injectMembers
 * asks both providers again.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CPPrintsListFragment_MembersInjector implements MembersInjector<CPPrintsListFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public CPPrintsListFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  public static MembersInjector<CPPrintsListFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new CPPrintsListFragment_MembersInjector(controlPayViewModelProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(CPPrintsListFragment instance) {
    // The base-class field comes first, then the user data, and each value comes from one get call
    // on its provider.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * A direct assignment with no check, so a null value leaves the field null.
   */
  public static void injectControlPayUserData(CPPrintsListFragment instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
