/*
 * Declares one method through which a component hands over a CPPrintsListFragment to have its
 * fields filled.
 */
package br.com.lanranex.ui.fragment;

public interface CPPrintsListFragment_GeneratedInjector {
  void injectCPPrintsListFragment(CPPrintsListFragment cPPrintsListFragment);
}
