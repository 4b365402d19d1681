/*
 * Declares the method that injects dependencies into a KeyboardPhysicalFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface KeyboardPhysicalFragment_GeneratedInjector {
  void injectKeyboardPhysicalFragment(KeyboardPhysicalFragment keyboardPhysicalFragment);
}
