/*
 * Interface with a single method that takes a MainActivity to inject.
 */
package br.com.lanranex.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
