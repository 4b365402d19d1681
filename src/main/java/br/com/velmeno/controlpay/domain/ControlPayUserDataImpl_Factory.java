/*
 * Builds ControlPayUserDataImpl for Dagger from an Android Context, the constructor's only
 * argument. Every get() asks the Context provider again and passes the result to newInstance.
 * create wraps a provider in a new factory without reading it.
 */
package br.com.velmeno.controlpay.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlPayUserDataImpl_Factory implements Factory<ControlPayUserDataImpl> {
  private final Provider<Context> contextProvider;

  public ControlPayUserDataImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ControlPayUserDataImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ControlPayUserDataImpl_Factory create(Provider<Context> contextProvider) {
    return new ControlPayUserDataImpl_Factory(contextProvider);
  }

  public static ControlPayUserDataImpl newInstance(Context context) {
    return new ControlPayUserDataImpl(context);
  }
}
