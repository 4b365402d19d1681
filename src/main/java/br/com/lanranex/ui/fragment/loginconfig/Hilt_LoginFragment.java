package br.com.lanranex.ui.fragment.loginconfig;

import br.com.lanranex.ui.fragment.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between LoginFragment and BaseFragment: Hilt_BaseFragment calls this inject()
 * when the fragment attaches.
 */
public abstract class Hilt_LoginFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LoginFragment() {
    super();
  }

  Hilt_LoginFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), LoginFragment_GeneratedInjector.class).injectLoginFragment((LoginFragment) this);
    }
  }
}
