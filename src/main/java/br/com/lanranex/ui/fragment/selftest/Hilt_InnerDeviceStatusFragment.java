package br.com.lanranex.ui.fragment.selftest;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between InnerDeviceStatusFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_InnerDeviceStatusFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_InnerDeviceStatusFragment() {
    super();
  }

  Hilt_InnerDeviceStatusFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), InnerDeviceStatusFragment_GeneratedInjector.class).injectInnerDeviceStatusFragment((InnerDeviceStatusFragment) this);
    }
  }
}
