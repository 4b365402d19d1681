/*
 * Builds ControlPayCryptoImpl objects for Dagger by passing a RandomHelper and an RsaEx into its
 * constructor. The factory keeps one Provider for each dependency and asks both for a value on
 * every get() call. newInstance lets a caller that already holds the two objects construct one
 * directly.
 */
package br.com.velmeno.controlpay.domain;

import br.com.velmeno.controlpay.interfaces.RandomHelper;
import br.com.velmeno.controlpay.interfaces.RsaEx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlPayCryptoImpl_Factory implements Factory<ControlPayCryptoImpl> {
  private final Provider<RandomHelper> randomHelperProvider;

  private final Provider<RsaEx> rsaExProvider;

  public ControlPayCryptoImpl_Factory(Provider<RandomHelper> randomHelperProvider,
      Provider<RsaEx> rsaExProvider) {
    this.randomHelperProvider = randomHelperProvider;
    this.rsaExProvider = rsaExProvider;
  }

  @Override
  public ControlPayCryptoImpl get() {
    // Both providers are queried again on each call, so this instance gets whatever they return at
    // that moment.
    return newInstance(randomHelperProvider.get(), rsaExProvider.get());
  }

  public static ControlPayCryptoImpl_Factory create(Provider<RandomHelper> randomHelperProvider,
      Provider<RsaEx> rsaExProvider) {
    return new ControlPayCryptoImpl_Factory(randomHelperProvider, rsaExProvider);
  }

  public static ControlPayCryptoImpl newInstance(RandomHelper randomHelper, RsaEx rsaEx) {
    return new ControlPayCryptoImpl(randomHelper, rsaEx);
  }
}
