/*
 * Interface with a single method that takes a SplashActivity to inject.
 */
package br.com.lanranex.ui.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
