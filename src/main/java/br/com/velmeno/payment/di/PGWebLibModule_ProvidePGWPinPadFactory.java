/*
 * Supplies Dagger with the PGWPinpad that PGWebLibModule.providePGWPinPad builds from an Android
 * Context. get() takes a Context from the stored provider and delegates to the static method.
 * create() returns a new factory object each time.
 */
package br.com.velmeno.payment.di;

import android.content.Context;

import br.com.talrezo.pgweblib.PGWPinpad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PGWebLibModule_ProvidePGWPinPadFactory implements Factory<PGWPinpad> {
  private final Provider<Context> contextProvider;

  public PGWebLibModule_ProvidePGWPinPadFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWPinpad get() {
    return providePGWPinPad(contextProvider.get());
  }

  public static PGWebLibModule_ProvidePGWPinPadFactory create(Provider<Context> contextProvider) {
    return new PGWebLibModule_ProvidePGWPinPadFactory(contextProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null pinpad throws here instead of
   * later in the code that uses it.
   */
  public static PGWPinpad providePGWPinPad(Context context) {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.providePGWPinPad(context));
  }
}
