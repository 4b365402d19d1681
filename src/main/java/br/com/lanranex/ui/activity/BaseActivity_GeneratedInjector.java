/*
 * Interface with a single method that takes a BaseActivity to inject.
 */
package br.com.lanranex.ui.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
