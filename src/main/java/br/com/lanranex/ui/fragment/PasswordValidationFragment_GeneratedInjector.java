/*
 * Declares one method through which a component hands over a PasswordValidationFragment to have
 * its fields filled.
 */
package br.com.lanranex.ui.fragment;

public interface PasswordValidationFragment_GeneratedInjector {
  void injectPasswordValidationFragment(
      PasswordValidationFragment passwordValidationFragment);
}
