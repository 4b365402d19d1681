package br.com.lanranex.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.lanranex.di.ViewModelFactoryEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between SplashFragment and Fragment: injects the fragment's fields when it
 * attaches, and makes its view models through the graph.
 */
public abstract class Hilt_SplashFragment extends Fragment {
  private boolean injected = false;

  Hilt_SplashFragment() {
    super();
  }

  Hilt_SplashFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), SplashFragment_GeneratedInjector.class).injectSplashFragment((SplashFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return EntryPointAccessors.fromApplication(requireContext(), ViewModelFactoryEntryPoint.class)
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
