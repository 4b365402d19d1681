/*
 * Declares one method through which a component hands over a BaseFragment to have its fields
 * filled.
 */
package br.com.lanranex.ui.fragment;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
