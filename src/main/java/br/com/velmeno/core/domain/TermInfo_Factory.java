/*
 * Provides TermInfo objects: get() takes a Context from the provider at call time and passes it to
 * the TermInfo constructor through newInstance, so each call builds a new TermInfo.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermInfo_Factory implements Factory<TermInfo> {
  private final Provider<Context> contextProvider;

  public TermInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TermInfo get() {
    return newInstance(contextProvider.get());
  }

  public static TermInfo_Factory create(Provider<Context> contextProvider) {
    return new TermInfo_Factory(contextProvider);
  }

  public static TermInfo newInstance(Context context) {
    return new TermInfo(context);
  }
}
