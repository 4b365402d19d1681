/*
 * Supplies an AssetManager to Dagger by reading a Context from its provider on each get() and
 * passing it to AppModule.INSTANCE.providesAssetManager, whose result must not be null.
 */
package br.com.lanranex.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(contextProvider.get());
  }

  public static AppModule_ProvidesAssetManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesAssetManagerFactory(contextProvider);
  }

  public static AssetManager providesAssetManager(Context context) {
    // A null result from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAssetManager(context));
  }
}
