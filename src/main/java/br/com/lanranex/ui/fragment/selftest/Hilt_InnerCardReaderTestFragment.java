package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between InnerCardReaderTestFragment and BaseFragment: Hilt_BaseFragment calls
 * this inject() when the fragment attaches.
 */
public abstract class Hilt_InnerCardReaderTestFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_InnerCardReaderTestFragment() {
    super();
  }

  Hilt_InnerCardReaderTestFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), InnerCardReaderTestFragment_GeneratedInjector.class).injectInnerCardReaderTestFragment((InnerCardReaderTestFragment) this);
    }
  }
}
