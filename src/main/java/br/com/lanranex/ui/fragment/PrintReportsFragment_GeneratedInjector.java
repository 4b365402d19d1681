/*
 * Declares one method through which a component hands over a PrintReportsFragment to have its
 * fields filled.
 */
package br.com.lanranex.ui.fragment;

public interface PrintReportsFragment_GeneratedInjector {
  void injectPrintReportsFragment(PrintReportsFragment printReportsFragment);
}
