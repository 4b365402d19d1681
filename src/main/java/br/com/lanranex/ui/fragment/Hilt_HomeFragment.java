package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between HomeFragment and BaseFragment: Hilt_BaseFragment calls this inject()
 * when the fragment attaches.
 */
public abstract class Hilt_HomeFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_HomeFragment() {
    super();
  }

  Hilt_HomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), HomeFragment_GeneratedInjector.class).injectHomeFragment((HomeFragment) this);
    }
  }
}
