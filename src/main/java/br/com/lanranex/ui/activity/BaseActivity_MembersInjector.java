/*
 * Sets BaseActivity's flowModule field from a PGWebFlowModule provider. injectMembers pulls a
 * fresh value on each call. The static injectFlowModule does the plain assignment and is reused by
 * the MainActivity injector.
 */
package br.com.lanranex.ui.activity;

import br.com.velmeno.core.di.PGWebFlowModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PGWebFlowModule> flowModuleProvider;

  public BaseActivity_MembersInjector(Provider<PGWebFlowModule> flowModuleProvider) {
    this.flowModuleProvider = flowModuleProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PGWebFlowModule> flowModuleProvider) {
    return new BaseActivity_MembersInjector(flowModuleProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectFlowModule(instance, flowModuleProvider.get());
  }

  /**
   * Writes the field directly, so flowModule cannot be private, and the value is stored without a
   * null check.
   */
  public static void injectFlowModule(BaseActivity instance, PGWebFlowModule flowModule) {
    instance.flowModule = flowModule;
  }
}
