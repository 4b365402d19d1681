/*
 * Declares one method through which a component hands over a HomeFragment to have its fields
 * filled.
 */
package br.com.lanranex.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
