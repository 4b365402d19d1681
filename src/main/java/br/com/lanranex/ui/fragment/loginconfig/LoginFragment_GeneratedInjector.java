/*
 * Declares the method that injects dependencies into a LoginFragment.
 */
package br.com.lanranex.ui.fragment.loginconfig;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
