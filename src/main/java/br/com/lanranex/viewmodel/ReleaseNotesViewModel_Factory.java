/*
 * Builds ReleaseNotesViewModel from an AssetManager. get asks the provider once per call and
 * constructs a new view model through newInstance. The static newInstance also lets callers that
 * already hold an AssetManager build one without providers.
 */
package br.com.lanranex.viewmodel;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseNotesViewModel_Factory implements Factory<ReleaseNotesViewModel> {
  private final Provider<AssetManager> assetsProvider;

  public ReleaseNotesViewModel_Factory(Provider<AssetManager> assetsProvider) {
    this.assetsProvider = assetsProvider;
  }

  @Override
  public ReleaseNotesViewModel get() {
    return newInstance(assetsProvider.get());
  }

  public static ReleaseNotesViewModel_Factory create(Provider<AssetManager> assetsProvider) {
    return new ReleaseNotesViewModel_Factory(assetsProvider);
  }

  public static ReleaseNotesViewModel newInstance(AssetManager assets) {
    return new ReleaseNotesViewModel(assets);
  }
}
