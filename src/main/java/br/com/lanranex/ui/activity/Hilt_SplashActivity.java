package br.com.lanranex.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import br.com.lanranex.di.ViewModelFactoryEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between SplashActivity and AppCompatActivity: injects SplashActivity's fields as
 * onCreate starts, and makes its view models through the graph.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity {
  private boolean injected = false;

  Hilt_SplashActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(this, SplashActivity_GeneratedInjector.class).injectSplashActivity((SplashActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return EntryPointAccessors.fromApplication(this, ViewModelFactoryEntryPoint.class)
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
