package br.com.lanranex;

import androidx.annotation.CallSuper;

import br.com.lanranex.di.ApplicationGraph;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Inserted by Hilt between Application and android.app.Application: holds the application's
 * graph, made on first use, and injects Application's fields before its onCreate body runs.
 */
public abstract class Hilt_Application extends android.app.Application
    implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new ApplicationGraph(Hilt_Application.this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((Application_GeneratedInjector) generatedComponent()).injectApplication((Application) this);
    }
  }
}
