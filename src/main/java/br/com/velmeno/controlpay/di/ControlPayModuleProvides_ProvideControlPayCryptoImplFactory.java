/*
 * Dagger factory for ControlPayCryptoImpl: get() resolves a RandomHelper and an RsaEx from its
 * providers and passes them to provideControlPayCryptoImpl on the module's shared INSTANCE. The
 * result is checked for null before it is returned.
 */
package br.com.velmeno.controlpay.di;

import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl;
import br.com.velmeno.controlpay.interfaces.RandomHelper;
import br.com.velmeno.controlpay.interfaces.RsaEx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControlPayModuleProvides_ProvideControlPayCryptoImplFactory implements Factory<ControlPayCryptoImpl> {
  private final Provider<RandomHelper> randomHelperProvider;

  private final Provider<RsaEx> rsaExProvider;

  public ControlPayModuleProvides_ProvideControlPayCryptoImplFactory(
      Provider<RandomHelper> randomHelperProvider, Provider<RsaEx> rsaExProvider) {
    this.randomHelperProvider = randomHelperProvider;
    this.rsaExProvider = rsaExProvider;
  }

  @Override
  public ControlPayCryptoImpl get() {
    // Each call resolves both providers and calls the module again, so any single shared crypto
    // object has to come from scoping outside this factory.
    return provideControlPayCryptoImpl(randomHelperProvider.get(), rsaExProvider.get());
  }

  public static ControlPayModuleProvides_ProvideControlPayCryptoImplFactory create(
      Provider<RandomHelper> randomHelperProvider, Provider<RsaEx> rsaExProvider) {
    return new ControlPayModuleProvides_ProvideControlPayCryptoImplFactory(randomHelperProvider, rsaExProvider);
  }

  public static ControlPayCryptoImpl provideControlPayCryptoImpl(RandomHelper randomHelper,
      RsaEx rsaEx) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up here and not at the object's first use.
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.provideControlPayCryptoImpl(randomHelper, rsaEx));
  }
}
