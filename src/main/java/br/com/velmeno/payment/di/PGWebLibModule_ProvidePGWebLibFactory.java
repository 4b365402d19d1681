/*
 * Supplies Dagger with the PGWebLib that PGWebLibModule.providePGWebLib builds from an Android
 * Context. The Context provider is kept from construction and read on every get(). The static
 * method lets callers build the library without a factory object.
 */
package br.com.velmeno.payment.di;

import android.content.Context;

import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PGWebLibModule_ProvidePGWebLibFactory implements Factory<PGWebLib> {
  private final Provider<Context> contextProvider;

  public PGWebLibModule_ProvidePGWebLibFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWebLib get() {
    return providePGWebLib(contextProvider.get());
  }

  public static PGWebLibModule_ProvidePGWebLibFactory create(Provider<Context> contextProvider) {
    return new PGWebLibModule_ProvidePGWebLibFactory(contextProvider);
  }

  /**
   * A null PGWebLib from the module throws here, so consumers never receive a null library.
   */
  public static PGWebLib providePGWebLib(Context context) {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.providePGWebLib(context));
  }
}
