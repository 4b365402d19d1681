/*
 * Declares the method that injects dependencies into a HardwareTestFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface HardwareTestFragment_GeneratedInjector {
  void injectHardwareTestFragment(HardwareTestFragment hardwareTestFragment);
}
