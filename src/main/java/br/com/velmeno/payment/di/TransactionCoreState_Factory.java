/*
 * Produces TransactionCoreState objects for Dagger with no dependencies. The factory is one shared
 * InstanceHolder instance. Each get() goes through newInstance, which constructs a new
 * TransactionCoreState every time.
 */
package br.com.velmeno.payment.di;

import dagger.internal.Factory;

public final class TransactionCoreState_Factory implements Factory<TransactionCoreState> {
  @Override
  public TransactionCoreState get() {
    return newInstance();
  }

  public static TransactionCoreState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionCoreState newInstance() {
    return new TransactionCoreState();
  }

  private static final class InstanceHolder {
    private static final TransactionCoreState_Factory INSTANCE = new TransactionCoreState_Factory();
  }
}
