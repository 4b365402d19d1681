package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between CPPrintsListFragment and BaseFragment: Hilt_BaseFragment calls this
 * inject() when the fragment attaches.
 */
public abstract class Hilt_CPPrintsListFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_CPPrintsListFragment() {
    super();
  }

  Hilt_CPPrintsListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), CPPrintsListFragment_GeneratedInjector.class).injectCPPrintsListFragment((CPPrintsListFragment) this);
    }
  }
}
