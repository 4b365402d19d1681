/*
 * Builds PinpadConfigImpl objects in two steps. The Context goes to the constructor, and then the
 * PGWPinpad and ConfigSerial fields are set through PinpadConfigImpl_MembersInjector. All three
 * providers are stored at construction and asked again on each get().
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinpadConfigImpl_Factory implements Factory<PinpadConfigImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PGWPinpad> pgwPinpadProvider;

  private final Provider<ConfigSerial> configSerialProvider;

  public PinpadConfigImpl_Factory(Provider<Context> contextProvider,
      Provider<PGWPinpad> pgwPinpadProvider, Provider<ConfigSerial> configSerialProvider) {
    this.contextProvider = contextProvider;
    this.pgwPinpadProvider = pgwPinpadProvider;
    this.configSerialProvider = configSerialProvider;
  }

  @Override
  public PinpadConfigImpl get() {
    // The Context provider is resolved first. pgwPinpad and configSerial stay null while the
    // constructor runs, so work done there cannot rely on them.
    PinpadConfigImpl instance = newInstance(contextProvider.get());
    // The pinpad is set before the serial configuration; an exception from either provider aborts
    // get() without returning the instance.
    PinpadConfigImpl_MembersInjector.injectPgwPinpad(instance, pgwPinpadProvider.get());
    PinpadConfigImpl_MembersInjector.injectConfigSerial(instance, configSerialProvider.get());
    return instance;
  }

  public static PinpadConfigImpl_Factory create(Provider<Context> contextProvider,
      Provider<PGWPinpad> pgwPinpadProvider, Provider<ConfigSerial> configSerialProvider) {
    return new PinpadConfigImpl_Factory(contextProvider, pgwPinpadProvider, configSerialProvider);
  }

  /**
   * Supplies only the Context; a direct caller must set the two remaining fields itself.
   */
  public static PinpadConfigImpl newInstance(Context context) {
    return new PinpadConfigImpl(context);
  }
}
