package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between PinpadFragment and BaseFragment: Hilt_BaseFragment calls this inject()
 * when the fragment attaches.
 */
public abstract class Hilt_PinpadFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PinpadFragment() {
    super();
  }

  Hilt_PinpadFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), PinpadFragment_GeneratedInjector.class).injectPinpadFragment((PinpadFragment) this);
    }
  }
}
