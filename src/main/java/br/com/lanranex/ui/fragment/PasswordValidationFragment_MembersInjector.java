/*
 * Sets only the PasswordCheck field of a PasswordValidationFragment, taking a value from its
 * provider on each injectMembers call. No view model is set here, unlike the injectors that call
 * BaseFragment_MembersInjector.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.payment.domain.PasswordCheck;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordValidationFragment_MembersInjector implements MembersInjector<PasswordValidationFragment> {
  private final Provider<PasswordCheck> passwordCheckProvider;

  public PasswordValidationFragment_MembersInjector(
      Provider<PasswordCheck> passwordCheckProvider) {
    this.passwordCheckProvider = passwordCheckProvider;
  }

  public static MembersInjector<PasswordValidationFragment> create(
      Provider<PasswordCheck> passwordCheckProvider) {
    return new PasswordValidationFragment_MembersInjector(passwordCheckProvider);
  }

  @Override
  public void injectMembers(PasswordValidationFragment instance) {
    injectPasswordCheck(instance, passwordCheckProvider.get());
  }

  /**
   * A plain field write, so the field must be reachable from this package.
   */
  public static void injectPasswordCheck(PasswordValidationFragment instance,
      PasswordCheck passwordCheck) {
    instance.passwordCheck = passwordCheck;
  }
}
