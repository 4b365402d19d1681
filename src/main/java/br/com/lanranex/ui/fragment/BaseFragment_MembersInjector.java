/*
 * Sets the single ControlPayViewModel field declared on BaseFragment, taking a fresh value from
 * the provider each time injectMembers runs.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.core.viewmodel.ControlPayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  public BaseFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider) {
    return new BaseFragment_MembersInjector(controlPayViewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectControlPayViewModel(instance, controlPayViewModelProvider.get());
  }

  /**
   * Public and static so that injectors for BaseFragment subclasses can set the inherited field
   * without holding an instance of this class.
   */
  public static void injectControlPayViewModel(BaseFragment instance,
      ControlPayViewModel controlPayViewModel) {
    instance.controlPayViewModel = controlPayViewModel;
  }
}
