/*
 * Declares one method through which a component hands over a ReceiptFragment to have its fields
 * filled.
 */
package br.com.lanranex.ui.fragment;

public interface ReceiptFragment_GeneratedInjector {
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
