/*
 * Builds SelfTestSharedViewModel in two steps. The Context is passed to the constructor, and the
 * PGWebReceptor is then written into a field through the view model's members injector. get
 * performs both steps on every call.
 */
package br.com.lanranex.viewmodel;

import android.content.Context;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfTestSharedViewModel_Factory implements Factory<SelfTestSharedViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  public SelfTestSharedViewModel_Factory(Provider<Context> contextProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider) {
    this.contextProvider = contextProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
  }

  @Override
  public SelfTestSharedViewModel get() {
    SelfTestSharedViewModel instance = newInstance(contextProvider.get());
    // The receptor field is set only after the constructor has returned, so code inside the
    // constructor cannot use it. A view model built with newInstance alone never gets this field.
    SelfTestSharedViewModel_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    return instance;
  }

  public static SelfTestSharedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider) {
    return new SelfTestSharedViewModel_Factory(contextProvider, pgwebReceptorProvider);
  }

  public static SelfTestSharedViewModel newInstance(Context context) {
    return new SelfTestSharedViewModel(context);
  }
}
