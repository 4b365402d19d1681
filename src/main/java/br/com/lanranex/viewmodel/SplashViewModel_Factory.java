/*
 * Dagger factory that builds SplashViewModel from a PDC, an InitializeAtAppStartup and a
 * Telemetria, each held behind its own Provider. get() resolves all three and passes them to
 * newInstance, which calls the constructor in that order. create wraps the providers in a new
 * factory, and newInstance takes values that are already resolved.
 */
package br.com.lanranex.viewmodel;

import br.com.lanranex.InitializeAtAppStartup;
import br.com.velmeno.core.interfaces.Telemetria;
import br.com.velmeno.payment.interfaces.PDC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<PDC> pdcProvider;

  private final Provider<InitializeAtAppStartup> initializeAtAppStartupProvider;

  private final Provider<Telemetria> telemetriaProvider;

  public SplashViewModel_Factory(Provider<PDC> pdcProvider,
      Provider<InitializeAtAppStartup> initializeAtAppStartupProvider,
      Provider<Telemetria> telemetriaProvider) {
    this.pdcProvider = pdcProvider;
    this.initializeAtAppStartupProvider = initializeAtAppStartupProvider;
    this.telemetriaProvider = telemetriaProvider;
  }

  @Override
  public SplashViewModel get() {
    // Resolved in field order on every call, so each get() returns a new SplashViewModel built
    // from whatever the providers return at that moment.
    return newInstance(pdcProvider.get(), initializeAtAppStartupProvider.get(), telemetriaProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<PDC> pdcProvider,
      Provider<InitializeAtAppStartup> initializeAtAppStartupProvider,
      Provider<Telemetria> telemetriaProvider) {
    return new SplashViewModel_Factory(pdcProvider, initializeAtAppStartupProvider, telemetriaProvider);
  }

  public static SplashViewModel newInstance(PDC pdc,
      InitializeAtAppStartup initializeAtAppStartup, Telemetria t) {
    // Argument order must match the constructor's order of PDC, InitializeAtAppStartup,
    // Telemetria.
    return new SplashViewModel(pdc, initializeAtAppStartup, t);
  }
}
