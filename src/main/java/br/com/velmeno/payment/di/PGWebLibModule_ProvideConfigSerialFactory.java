/*
 * Gives Dagger a ConfigSerial that PGWebLibModule builds from an Android Context. Unlike the
 * argument-free factories in this package, it keeps a Context provider and makes a new factory
 * object on each create(). get() fetches the Context and delegates to the static
 * provideConfigSerial.
 */
package br.com.velmeno.payment.di;

import android.content.Context;

import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PGWebLibModule_ProvideConfigSerialFactory implements Factory<ConfigSerial> {
  private final Provider<Context> contextProvider;

  public PGWebLibModule_ProvideConfigSerialFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigSerial get() {
    return provideConfigSerial(contextProvider.get());
  }

  public static PGWebLibModule_ProvideConfigSerialFactory create(
      Provider<Context> contextProvider) {
    return new PGWebLibModule_ProvideConfigSerialFactory(contextProvider);
  }

  /**
   * A null ConfigSerial from the module is rejected here with an exception instead of being passed
   * on to consumers.
   */
  public static ConfigSerial provideConfigSerial(Context context) {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.provideConfigSerial(context));
  }
}
