package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between AboutFragment and BaseFragment: Hilt_BaseFragment calls this inject()
 * when the fragment attaches.
 */
public abstract class Hilt_AboutFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AboutFragment() {
    super();
  }

  Hilt_AboutFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), AboutFragment_GeneratedInjector.class).injectAboutFragment((AboutFragment) this);
    }
  }
}
