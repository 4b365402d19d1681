package br.com.lanranex.ui.activity;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between MainActivity and BaseActivity: Hilt_BaseActivity calls this inject() as
 * onCreate starts.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(this, MainActivity_GeneratedInjector.class).injectMainActivity((MainActivity) this);
    }
  }
}
