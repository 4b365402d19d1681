/*
 * Declares the method that injects dependencies into a KeyboardTestFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface KeyboardTestFragment_GeneratedInjector {
  void injectKeyboardTestFragment(KeyboardTestFragment keyboardTestFragment);
}
