package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between PrintReportsFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_PrintReportsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PrintReportsFragment() {
    super();
  }

  Hilt_PrintReportsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), PrintReportsFragment_GeneratedInjector.class).injectPrintReportsFragment((PrintReportsFragment) this);
    }
  }
}
