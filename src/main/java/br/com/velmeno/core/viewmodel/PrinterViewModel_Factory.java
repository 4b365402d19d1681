/*
 * Builds PrinterViewModel instances in two steps. Four providers feed the constructor through
 * newInstance, and the value of a fifth provider is then set on the finished object through
 * PrinterViewModel_MembersInjector. The constructor and create() only store the five providers, so
 * nothing is resolved until get() runs.
 */
package br.com.velmeno.core.viewmodel;

import android.content.Context;
import android.content.res.AssetManager;

import br.com.velmeno.core.domain.TermInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;
import br.com.velmeno.features.itens.printer.PrintManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterViewModel_Factory implements Factory<PrinterViewModel> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<PrintManager> printManagerProvider;

  private final Provider<TermInfo> termInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  public PrinterViewModel_Factory(Provider<AssetManager> assetManagerProvider,
      Provider<PrintManager> printManagerProvider, Provider<TermInfo> termInfoProvider,
      Provider<Context> contextProvider, Provider<PGWebInteractor> pgwebInteractorProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.printManagerProvider = printManagerProvider;
    this.termInfoProvider = termInfoProvider;
    this.contextProvider = contextProvider;
    this.pgwebInteractorProvider = pgwebInteractorProvider;
  }

  @Override
  public PrinterViewModel get() {
    // The PGWebInteractor is not a constructor argument, so the pgwebInteractor field is still
    // unset while PrinterViewModel's constructor runs. Code that executes during construction
    // cannot rely on it.
    PrinterViewModel instance = newInstance(assetManagerProvider.get(), printManagerProvider.get(), termInfoProvider.get(), contextProvider.get());
    // This runs before the instance is returned, so a caller of get() never receives the object
    // with this field left unset by the factory.
    PrinterViewModel_MembersInjector.injectPgwebInteractor(instance, pgwebInteractorProvider.get());
    return instance;
  }

  public static PrinterViewModel_Factory create(Provider<AssetManager> assetManagerProvider,
      Provider<PrintManager> printManagerProvider, Provider<TermInfo> termInfoProvider,
      Provider<Context> contextProvider, Provider<PGWebInteractor> pgwebInteractorProvider) {
    return new PrinterViewModel_Factory(assetManagerProvider, printManagerProvider, termInfoProvider, contextProvider, pgwebInteractorProvider);
  }

  /**
   * Only constructs the object. A caller that uses this method directly must set pgwebInteractor
   * itself, for example through injectPgwebInteractor.
   */
  public static PrinterViewModel newInstance(AssetManager assetManager,
      PrintManager printManager, TermInfo termInfo, Context context) {
    return new PrinterViewModel(assetManager, printManager, termInfo, context);
  }
}
