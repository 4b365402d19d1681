/*
 * Builds PGWebFlowModule instances: get() pulls a PGWebReceptor from the held provider and passes
 * it to the module constructor through newInstance, so the receptor is resolved at each call
 * rather than when create wraps the provider.
 */
package br.com.velmeno.core.di;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebFlowModule_Factory implements Factory<PGWebFlowModule> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  public PGWebFlowModule_Factory(Provider<PGWebReceptor> pgwebReceptorProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
  }

  @Override
  public PGWebFlowModule get() {
    return newInstance(pgwebReceptorProvider.get());
  }

  public static PGWebFlowModule_Factory create(
      Provider<PGWebReceptor> pgwebReceptorProvider) {
    return new PGWebFlowModule_Factory(pgwebReceptorProvider);
  }

  public static PGWebFlowModule newInstance(PGWebReceptor pgwebReceptor) {
    return new PGWebFlowModule(pgwebReceptor);
  }
}
