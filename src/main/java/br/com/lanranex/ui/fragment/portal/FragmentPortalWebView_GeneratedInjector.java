/*
 * Declares the method that injects dependencies into a FragmentPortalWebView.
 */
package br.com.lanranex.ui.fragment.portal;

public interface FragmentPortalWebView_GeneratedInjector {
  void injectFragmentPortalWebView(FragmentPortalWebView fragmentPortalWebView);
}
