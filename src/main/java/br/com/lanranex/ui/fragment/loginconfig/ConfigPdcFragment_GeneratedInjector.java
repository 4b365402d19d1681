/*
 * Declares the method that injects dependencies into a ConfigPdcFragment.
 */
package br.com.lanranex.ui.fragment.loginconfig;

public interface ConfigPdcFragment_GeneratedInjector {
  void injectConfigPdcFragment(ConfigPdcFragment configPdcFragment);
}
