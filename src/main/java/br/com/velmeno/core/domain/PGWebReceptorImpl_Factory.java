/*
 * Hands out a new PGWebReceptorImpl per get() through its no-argument constructor. The factory
 * holds no state, so create returns one shared factory.
 */
package br.com.velmeno.core.domain;

import dagger.internal.Factory;

public final class PGWebReceptorImpl_Factory implements Factory<PGWebReceptorImpl> {
  @Override
  public PGWebReceptorImpl get() {
    return newInstance();
  }

  public static PGWebReceptorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PGWebReceptorImpl newInstance() {
    return new PGWebReceptorImpl();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first touches InstanceHolder and the JVM initializes that class.
     */
    private static final PGWebReceptorImpl_Factory INSTANCE = new PGWebReceptorImpl_Factory();
  }
}
