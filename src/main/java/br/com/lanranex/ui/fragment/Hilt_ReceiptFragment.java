package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between ReceiptFragment and BaseFragment: Hilt_BaseFragment calls this inject()
 * when the fragment attaches.
 */
public abstract class Hilt_ReceiptFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ReceiptFragment() {
    super();
  }

  Hilt_ReceiptFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), ReceiptFragment_GeneratedInjector.class).injectReceiptFragment((ReceiptFragment) this);
    }
  }
}
