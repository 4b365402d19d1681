package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between HardwareTestFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_HardwareTestFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_HardwareTestFragment() {
    super();
  }

  Hilt_HardwareTestFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), HardwareTestFragment_GeneratedInjector.class).injectHardwareTestFragment((HardwareTestFragment) this);
    }
  }
}
