package br.com.velmeno.features.itens.printer;

import dagger.internal.Factory;

/**
 * Has no dependencies, so create() always hands out one shared factory, but each get() still
 * returns a new PrinterImpl.
 */
public final class PrinterImpl_Factory implements Factory<PrinterImpl> {
  @Override
  public PrinterImpl get() {
    return newInstance();
  }

  public static PrinterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrinterImpl newInstance() {
    return new PrinterImpl();
  }

  private static final class InstanceHolder {
    private static final PrinterImpl_Factory INSTANCE = new PrinterImpl_Factory();
  }
}
