/*
 * Supplies ControlPayNotificationsImpl to Dagger from an Android Context and three String values.
 * get() pulls one value from each of the four providers and forwards them in a fixed order to
 * newInstance, which calls the constructor. create wraps the providers in a new factory without
 * reading them.
 */
package br.com.velmeno.controlpay.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlPayNotificationsImpl_Factory implements Factory<ControlPayNotificationsImpl> {
  private final Provider<Context> contextProvider;

  /**
   * The three String providers share one type, so only their position tells them apart.
   */
  private final Provider<String> senderIdProvider;

  private final Provider<String> hubNameProvider;

  private final Provider<String> listenConnectionStringProvider;

  public ControlPayNotificationsImpl_Factory(Provider<Context> contextProvider,
      Provider<String> senderIdProvider, Provider<String> hubNameProvider,
      Provider<String> listenConnectionStringProvider) {
    this.contextProvider = contextProvider;
    this.senderIdProvider = senderIdProvider;
    this.hubNameProvider = hubNameProvider;
    this.listenConnectionStringProvider = listenConnectionStringProvider;
  }

  @Override
  public ControlPayNotificationsImpl get() {
    // The sender id, hub name and listen connection string must stay in this order: swapping two
    // String arguments still compiles but hands the wrong value to the constructor.
    return newInstance(contextProvider.get(), senderIdProvider.get(), hubNameProvider.get(), listenConnectionStringProvider.get());
  }

  public static ControlPayNotificationsImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> senderIdProvider, Provider<String> hubNameProvider,
      Provider<String> listenConnectionStringProvider) {
    return new ControlPayNotificationsImpl_Factory(contextProvider, senderIdProvider, hubNameProvider, listenConnectionStringProvider);
  }

  public static ControlPayNotificationsImpl newInstance(Context context, String senderId,
      String hubName, String listenConnectionString) {
    return new ControlPayNotificationsImpl(context, senderId, hubName, listenConnectionString);
  }
}
