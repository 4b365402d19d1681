/*
 * Declares the method that injects dependencies into an InnerCardReaderTestFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface InnerCardReaderTestFragment_GeneratedInjector {
  void injectInnerCardReaderTestFragment(InnerCardReaderTestFragment innerCardReaderTestFragment);
}
