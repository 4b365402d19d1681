/*
 * Gives Dagger the ExtracaoLogs object that PGWebLibModule.provideExtracaoLogs creates from an
 * Android Context. The factory holds the Context provider from construction. On each get() it
 * fetches a Context and passes it through the static method below, which callers can also use
 * directly without a factory.
 */
package br.com.velmeno.payment.di;

import android.content.Context;

import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PGWebLibModule_ProvideExtracaoLogsFactory implements Factory<ExtracaoLogs> {
  private final Provider<Context> contextProvider;

  public PGWebLibModule_ProvideExtracaoLogsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExtracaoLogs get() {
    return provideExtracaoLogs(contextProvider.get());
  }

  public static PGWebLibModule_ProvideExtracaoLogsFactory create(
      Provider<Context> contextProvider) {
    return new PGWebLibModule_ProvideExtracaoLogsFactory(contextProvider);
  }

  /**
   * The module's result is checked for null before it is returned, so a missing log extractor
   * surfaces at injection time.
   */
  public static ExtracaoLogs provideExtracaoLogs(Context context) {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.provideExtracaoLogs(context));
  }
}
