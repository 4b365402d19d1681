package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between KeyboardPhysicalFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_KeyboardPhysicalFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_KeyboardPhysicalFragment() {
    super();
  }

  Hilt_KeyboardPhysicalFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), KeyboardPhysicalFragment_GeneratedInjector.class).injectKeyboardPhysicalFragment((KeyboardPhysicalFragment) this);
    }
  }
}
