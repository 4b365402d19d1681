/*
 * Declares the method that injects dependencies into an InnerTestInterfaceIOFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface InnerTestInterfaceIOFragment_GeneratedInjector {
  void injectInnerTestInterfaceIOFragment(InnerTestInterfaceIOFragment innerTestInterfaceIOFragment);
}
