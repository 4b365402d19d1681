/*
 * Supplies ControlPaySaidaTransacaoFormatter to Dagger by handing a PGWebLib from its single
 * provider to the formatter's constructor. get() reads the provider each time it is called.
 * newInstance builds a formatter from a PGWebLib already in hand, and create just wraps the
 * provider.
 */
package br.com.velmeno.controlpay.domain;

import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlPaySaidaTransacaoFormatter_Factory implements Factory<ControlPaySaidaTransacaoFormatter> {
  private final Provider<PGWebLib> pgwebLibProvider;

  public ControlPaySaidaTransacaoFormatter_Factory(Provider<PGWebLib> pgwebLibProvider) {
    this.pgwebLibProvider = pgwebLibProvider;
  }

  @Override
  public ControlPaySaidaTransacaoFormatter get() {
    return newInstance(pgwebLibProvider.get());
  }

  public static ControlPaySaidaTransacaoFormatter_Factory create(Provider<PGWebLib> pgwebLibProvider) {
    return new ControlPaySaidaTransacaoFormatter_Factory(pgwebLibProvider);
  }

  public static ControlPaySaidaTransacaoFormatter newInstance(PGWebLib pgwebLib) {
    return new ControlPaySaidaTransacaoFormatter(pgwebLib);
  }
}
