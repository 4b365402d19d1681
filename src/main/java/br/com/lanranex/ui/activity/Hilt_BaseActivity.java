package br.com.lanranex.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.lanranex.di.ViewModelFactoryEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between BaseActivity and AppCompatActivity: injects BaseActivity's fields as
 * onCreate starts, and makes its view models through the graph.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity {
  private boolean injected = false;

  Hilt_BaseActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(this, BaseActivity_GeneratedInjector.class).injectBaseActivity((BaseActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return EntryPointAccessors.fromApplication(this, ViewModelFactoryEntryPoint.class)
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
