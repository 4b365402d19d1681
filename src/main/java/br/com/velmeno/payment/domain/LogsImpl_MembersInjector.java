/*
 * Sets the single extracaoLogs field of an existing LogsImpl from a provider. Both injectMembers()
 * and LogsImpl_Factory go through the static injectExtracaoLogs setter.
 */
package br.com.velmeno.payment.domain;

import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogsImpl_MembersInjector implements MembersInjector<LogsImpl> {
  private final Provider<ExtracaoLogs> extracaoLogsProvider;

  public LogsImpl_MembersInjector(Provider<ExtracaoLogs> extracaoLogsProvider) {
    this.extracaoLogsProvider = extracaoLogsProvider;
  }

  public static MembersInjector<LogsImpl> create(Provider<ExtracaoLogs> extracaoLogsProvider) {
    return new LogsImpl_MembersInjector(extracaoLogsProvider);
  }

  @Override
  public void injectMembers(LogsImpl instance) {
    // The provider is asked on every call, so repeated injection replaces the field.
    injectExtracaoLogs(instance, extracaoLogsProvider.get());
  }

  public static void injectExtracaoLogs(LogsImpl instance, ExtracaoLogs extracaoLogs) {
    // Direct assignment with no null check.
    instance.extracaoLogs = extracaoLogs;
  }
}
