/*
 * Declares one method through which a component hands over a PinpadFragment to have its fields
 * filled.
 */
package br.com.lanranex.ui.fragment;

public interface PinpadFragment_GeneratedInjector {
  void injectPinpadFragment(PinpadFragment pinpadFragment);
}
