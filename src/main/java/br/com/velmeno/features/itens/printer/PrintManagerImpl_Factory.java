/*
 * Builds PrintManagerImpl through a no-argument constructor and then fills its two printer fields,
 * so a fully wired instance needs both the IPrinter provider and the Printer provider.
 */
package br.com.velmeno.features.itens.printer;

import br.com.talrezo.printer.IPrinter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintManagerImpl_Factory implements Factory<PrintManagerImpl> {
  private final Provider<IPrinter> iPrintProvider;

  private final Provider<Printer> printProvider;

  public PrintManagerImpl_Factory(Provider<IPrinter> iPrintProvider,
      Provider<Printer> printProvider) {
    this.iPrintProvider = iPrintProvider;
    this.printProvider = printProvider;
  }

  @Override
  public PrintManagerImpl get() {
    // Construction comes first and injection second: iPrint and print stay unset until the two
    // calls below run, so the constructor itself cannot rely on them.
    PrintManagerImpl instance = newInstance();
    PrintManagerImpl_MembersInjector.injectIPrint(instance, iPrintProvider.get());
    PrintManagerImpl_MembersInjector.injectPrint(instance, printProvider.get());
    return instance;
  }

  public static PrintManagerImpl_Factory create(Provider<IPrinter> iPrintProvider,
      Provider<Printer> printProvider) {
    return new PrintManagerImpl_Factory(iPrintProvider, printProvider);
  }

  public static PrintManagerImpl newInstance() {
    return new PrintManagerImpl();
  }
}
