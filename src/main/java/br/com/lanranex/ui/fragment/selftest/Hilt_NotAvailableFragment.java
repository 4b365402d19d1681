package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between NotAvailableFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_NotAvailableFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NotAvailableFragment() {
    super();
  }

  Hilt_NotAvailableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), NotAvailableFragment_GeneratedInjector.class).injectNotAvailableFragment((NotAvailableFragment) this);
    }
  }
}
