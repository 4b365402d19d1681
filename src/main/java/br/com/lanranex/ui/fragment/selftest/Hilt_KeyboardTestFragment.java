package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between KeyboardTestFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_KeyboardTestFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_KeyboardTestFragment() {
    super();
  }

  Hilt_KeyboardTestFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), KeyboardTestFragment_GeneratedInjector.class).injectKeyboardTestFragment((KeyboardTestFragment) this);
    }
  }
}
