/*
 * Creates ControlPayReceptorImpl with its no-argument constructor, and each get() builds a new
 * receptor.
 */
package br.com.velmeno.controlpay.domain;

import dagger.internal.Factory;

public final class ControlPayReceptorImpl_Factory implements Factory<ControlPayReceptorImpl> {
  @Override
  public ControlPayReceptorImpl get() {
    return newInstance();
  }

  public static ControlPayReceptorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ControlPayReceptorImpl newInstance() {
    return new ControlPayReceptorImpl();
  }

  /**
   * The JVM initializes this holder on its first access from create(), so the stateless factory is
   * built lazily, once, and shared.
   */
  private static final class InstanceHolder {
    private static final ControlPayReceptorImpl_Factory INSTANCE = new ControlPayReceptorImpl_Factory();
  }
}
