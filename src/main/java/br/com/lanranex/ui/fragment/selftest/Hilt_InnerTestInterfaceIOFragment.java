package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between InnerTestInterfaceIOFragment and BaseFragment: Hilt_BaseFragment calls
 * this inject() when the fragment attaches.
 */
public abstract class Hilt_InnerTestInterfaceIOFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_InnerTestInterfaceIOFragment() {
    super();
  }

  Hilt_InnerTestInterfaceIOFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), InnerTestInterfaceIOFragment_GeneratedInjector.class).injectInnerTestInterfaceIOFragment((InnerTestInterfaceIOFragment) this);
    }
  }
}
