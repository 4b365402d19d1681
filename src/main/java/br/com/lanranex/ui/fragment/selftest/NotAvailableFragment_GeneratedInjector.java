/*
 * Declares the method that injects dependencies into a NotAvailableFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface NotAvailableFragment_GeneratedInjector {
  void injectNotAvailableFragment(NotAvailableFragment notAvailableFragment);
}
