package br.com.lanranex.ui.fragment.portal;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between FragmentPortalWebView and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_FragmentPortalWebView extends BaseFragment {
  private boolean injected = false;

  Hilt_FragmentPortalWebView() {
    super();
  }

  Hilt_FragmentPortalWebView(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), FragmentPortalWebView_GeneratedInjector.class).injectFragmentPortalWebView((FragmentPortalWebView) this);
    }
  }
}
