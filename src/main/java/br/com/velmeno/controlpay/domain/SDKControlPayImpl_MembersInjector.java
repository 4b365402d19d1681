/*
 * Fills SDKControlPayImpl's receptor and user data fields from providers and leaves its Context to
 * the constructor. injectMembers reads both providers once and delegates to two static helpers.
 * SDKControlPayImpl_Factory also calls those helpers after construction, so injecting an existing
 * object and building a new one set these fields the same way.
 */
package br.com.velmeno.controlpay.domain;

import br.com.velmeno.controlpay.interfaces.ControlPayReceptor;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SDKControlPayImpl_MembersInjector implements MembersInjector<SDKControlPayImpl> {
  private final Provider<ControlPayReceptor> controlPayReceptorProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public SDKControlPayImpl_MembersInjector(
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.controlPayReceptorProvider = controlPayReceptorProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  public static MembersInjector<SDKControlPayImpl> create(
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new SDKControlPayImpl_MembersInjector(controlPayReceptorProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(SDKControlPayImpl instance) {
    injectControlPayReceptor(instance, controlPayReceptorProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * A plain field write: it replaces any earlier value, accepts null, and needs the field to be
   * reachable from this package.
   */
  public static void injectControlPayReceptor(SDKControlPayImpl instance,
      ControlPayReceptor controlPayReceptor) {
    instance.controlPayReceptor = controlPayReceptor;
  }

  public static void injectControlPayUserData(SDKControlPayImpl instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
