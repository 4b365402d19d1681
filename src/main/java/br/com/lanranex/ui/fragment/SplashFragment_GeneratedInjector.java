/*
 * Declares one method through which a component hands over a SplashFragment to have its fields
 * filled.
 */
package br.com.lanranex.ui.fragment;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
