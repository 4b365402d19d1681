/*
 * Writes the PGWPinpad and ConfigSerial fields of an existing PinpadConfigImpl. The Context is not
 * handled here because it is a constructor argument. injectMembers() and PinpadConfigImpl_Factory
 * share the same static setters and apply them in the same order: pinpad first, then serial
 * configuration.
 */
package br.com.velmeno.payment.domain;

import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinpadConfigImpl_MembersInjector implements MembersInjector<PinpadConfigImpl> {
  private final Provider<PGWPinpad> pgwPinpadProvider;

  private final Provider<ConfigSerial> configSerialProvider;

  public PinpadConfigImpl_MembersInjector(Provider<PGWPinpad> pgwPinpadProvider,
      Provider<ConfigSerial> configSerialProvider) {
    this.pgwPinpadProvider = pgwPinpadProvider;
    this.configSerialProvider = configSerialProvider;
  }

  public static MembersInjector<PinpadConfigImpl> create(Provider<PGWPinpad> pgwPinpadProvider,
      Provider<ConfigSerial> configSerialProvider) {
    return new PinpadConfigImpl_MembersInjector(pgwPinpadProvider, configSerialProvider);
  }

  @Override
  public void injectMembers(PinpadConfigImpl instance) {
    // Both providers are asked on every call, so injecting again replaces both references.
    injectPgwPinpad(instance, pgwPinpadProvider.get());
    injectConfigSerial(instance, configSerialProvider.get());
  }

  public static void injectPgwPinpad(PinpadConfigImpl instance, PGWPinpad pgwPinpad) {
    // Direct assignment with no null check; the same holds for injectConfigSerial.
    instance.pgwPinpad = pgwPinpad;
  }

  public static void injectConfigSerial(PinpadConfigImpl instance, ConfigSerial configSerial) {
    instance.configSerial = configSerial;
  }
}
