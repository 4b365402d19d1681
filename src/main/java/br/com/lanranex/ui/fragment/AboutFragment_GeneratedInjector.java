/*
 * Declares one method through which a component hands over an AboutFragment to have its fields
 * filled.
 */
package br.com.lanranex.ui.fragment;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
