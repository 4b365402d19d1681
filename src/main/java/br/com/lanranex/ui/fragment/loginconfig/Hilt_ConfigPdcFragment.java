package br.com.lanranex.ui.fragment.loginconfig;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between ConfigPdcFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_ConfigPdcFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ConfigPdcFragment() {
    super();
  }

  Hilt_ConfigPdcFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), ConfigPdcFragment_GeneratedInjector.class).injectConfigPdcFragment((ConfigPdcFragment) this);
    }
  }
}
