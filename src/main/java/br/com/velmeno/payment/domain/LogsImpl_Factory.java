/*
 * Builds LogsImpl objects in two steps. The Context goes to the constructor, and the ExtracaoLogs
 * value is set afterwards as a field through LogsImpl_MembersInjector.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogsImpl_Factory implements Factory<LogsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ExtracaoLogs> extracaoLogsProvider;

  public LogsImpl_Factory(Provider<Context> contextProvider,
      Provider<ExtracaoLogs> extracaoLogsProvider) {
    this.contextProvider = contextProvider;
    this.extracaoLogsProvider = extracaoLogsProvider;
  }

  @Override
  public LogsImpl get() {
    // The Context provider is resolved before the ExtracaoLogs provider, and extracaoLogs is still
    // null while LogsImpl's constructor runs.
    LogsImpl instance = newInstance(contextProvider.get());
    LogsImpl_MembersInjector.injectExtracaoLogs(instance, extracaoLogsProvider.get());
    return instance;
  }

  public static LogsImpl_Factory create(Provider<Context> contextProvider,
      Provider<ExtracaoLogs> extracaoLogsProvider) {
    return new LogsImpl_Factory(contextProvider, extracaoLogsProvider);
  }

  /**
   * Takes only the constructor argument; a caller using this directly must set extracaoLogs
   * itself.
   */
  public static LogsImpl newInstance(Context context) {
    return new LogsImpl(context);
  }
}
