/*
 * Declares the method that injects dependencies into an InnerDeviceStatusFragment.
 */
package br.com.lanranex.ui.fragment.selftest;

public interface InnerDeviceStatusFragment_GeneratedInjector {
  void injectInnerDeviceStatusFragment(InnerDeviceStatusFragment innerDeviceStatusFragment);
}
