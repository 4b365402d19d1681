package br.com.velmeno.controlpay.di;

import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ControlPaySaidaTransacaoFormatter: get() resolves a PGWebLib from its
 * provider and passes it to provideSaidaTransacaoFormatter on the module's shared INSTANCE. The
 * result is checked for null before it is returned. create wraps a given provider in a new
 * factory.
 */
public final class ControlPayModuleProvides_ProvideSaidaTransacaoFormatterFactory implements Factory<ControlPaySaidaTransacaoFormatter> {
  private final Provider<PGWebLib> pgWebLibProvider;

  public ControlPayModuleProvides_ProvideSaidaTransacaoFormatterFactory(
      Provider<PGWebLib> pgWebLibProvider) {
    this.pgWebLibProvider = pgWebLibProvider;
  }

  @Override
  public ControlPaySaidaTransacaoFormatter get() {
    // PGWebLib is resolved on each call, so a new formatter is requested from the module every
    // time get() runs.
    return provideSaidaTransacaoFormatter(pgWebLibProvider.get());
  }

  public static ControlPayModuleProvides_ProvideSaidaTransacaoFormatterFactory create(
      Provider<PGWebLib> pgWebLibProvider) {
    return new ControlPayModuleProvides_ProvideSaidaTransacaoFormatterFactory(pgWebLibProvider);
  }

  public static ControlPaySaidaTransacaoFormatter provideSaidaTransacaoFormatter(
      PGWebLib pgWebLib) {
    // A null result throws NullPointerException here, so callers never receive a missing
    // formatter.
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.provideSaidaTransacaoFormatter(pgWebLib));
  }
}
