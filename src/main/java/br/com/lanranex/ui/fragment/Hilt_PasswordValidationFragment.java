package br.com.lanranex.ui.fragment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import br.com.lanranex.di.ViewModelFactoryEntryPoint;
import br.com.lanranex.ui.dialog.BaseBottomSheetDialogFragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between PasswordValidationFragment and BaseBottomSheetDialogFragment: injects
 * the fragment's fields when it attaches, and makes its view models through the graph.
 */
public abstract class Hilt_PasswordValidationFragment extends BaseBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_PasswordValidationFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), PasswordValidationFragment_GeneratedInjector.class).injectPasswordValidationFragment((PasswordValidationFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return EntryPointAccessors.fromApplication(requireContext(), ViewModelFactoryEntryPoint.class)
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
