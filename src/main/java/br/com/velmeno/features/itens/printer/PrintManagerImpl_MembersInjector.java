/*
 * Sets the iPrint and print fields of an existing PrintManagerImpl. The values come either from
 * its two stored providers through injectMembers or, through the static helpers, from a factory
 * that passes them in directly.
 */
package br.com.velmeno.features.itens.printer;

import br.com.talrezo.printer.IPrinter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintManagerImpl_MembersInjector implements MembersInjector<PrintManagerImpl> {
  private final Provider<IPrinter> iPrintProvider;

  private final Provider<Printer> printProvider;

  public PrintManagerImpl_MembersInjector(Provider<IPrinter> iPrintProvider,
      Provider<Printer> printProvider) {
    this.iPrintProvider = iPrintProvider;
    this.printProvider = printProvider;
  }

  public static MembersInjector<PrintManagerImpl> create(Provider<IPrinter> iPrintProvider,
      Provider<Printer> printProvider) {
    return new PrintManagerImpl_MembersInjector(iPrintProvider, printProvider);
  }

  @Override
  public void injectMembers(PrintManagerImpl instance) {
    // Each call draws fresh values from both providers, IPrinter first and Printer second.
    injectIPrint(instance, iPrintProvider.get());
    injectPrint(instance, printProvider.get());
  }

  public static void injectIPrint(PrintManagerImpl instance, IPrinter iPrint) {
    // This is a direct field write, so iPrint must stay visible to this package; making it private
    // would break the assignment.
    instance.iPrint = iPrint;
  }

  public static void injectPrint(PrintManagerImpl instance, Printer print) {
    instance.print = print;
  }
}
