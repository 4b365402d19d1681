/*
 * Supplies IPrinter through the module's Companion, whose providesIPrinter takes a Context
 * obtained from this factory's provider.
 */
package br.com.velmeno.features.di;

import android.content.Context;

import br.com.talrezo.printer.IPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinterModule_Companion_ProvidesIPrinterFactory implements Factory<IPrinter> {
  private final Provider<Context> contextProvider;

  public PrinterModule_Companion_ProvidesIPrinterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IPrinter get() {
    // Each call obtains the Context again and builds through the Companion again. A null printer
    // throws NullPointerException.
    return providesIPrinter(contextProvider.get());
  }

  public static PrinterModule_Companion_ProvidesIPrinterFactory create(
      Provider<Context> contextProvider) {
    return new PrinterModule_Companion_ProvidesIPrinterFactory(contextProvider);
  }

  public static IPrinter providesIPrinter(Context context) {
    return Preconditions.checkNotNullFromProvides(PrinterModule.Companion.providesIPrinter(context));
  }
}
