/*
 * Creates PDCImpl objects for Dagger by passing the Context from its provider to the constructor.
 * No fields are set afterwards, so everything the object receives comes through that one argument.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDCImpl_Factory implements Factory<PDCImpl> {
  private final Provider<Context> contextProvider;

  public PDCImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PDCImpl get() {
    // Constructs a new PDCImpl on every call.
    return newInstance(contextProvider.get());
  }

  public static PDCImpl_Factory create(Provider<Context> contextProvider) {
    return new PDCImpl_Factory(contextProvider);
  }

  public static PDCImpl newInstance(Context context) {
    return new PDCImpl(context);
  }
}
