/*
 * Supplies SDKControlPayImpl to Dagger using both constructor and field injection. get() builds
 * the object from a Context, then sets its ControlPayReceptor and ControlPayUserData fields
 * through the static helpers of SDKControlPayImpl_MembersInjector. Each provider is read once per
 * call. create only stores the providers, and newInstance on its own leaves the two fields unset.
 */
package br.com.velmeno.controlpay.domain;

import android.content.Context;

import br.com.velmeno.controlpay.interfaces.ControlPayReceptor;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDKControlPayImpl_Factory implements Factory<SDKControlPayImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ControlPayReceptor> controlPayReceptorProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public SDKControlPayImpl_Factory(Provider<Context> contextProvider,
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.contextProvider = contextProvider;
    this.controlPayReceptorProvider = controlPayReceptorProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  @Override
  public SDKControlPayImpl get() {
    // Only the Context goes through the constructor, so the constructor body cannot use the
    // receptor or the user data, which the next two lines assign.
    SDKControlPayImpl instance = newInstance(contextProvider.get());
    SDKControlPayImpl_MembersInjector.injectControlPayReceptor(instance, controlPayReceptorProvider.get());
    SDKControlPayImpl_MembersInjector.injectControlPayUserData(instance, controlPayUserDataProvider.get());
    return instance;
  }

  public static SDKControlPayImpl_Factory create(Provider<Context> contextProvider,
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new SDKControlPayImpl_Factory(contextProvider, controlPayReceptorProvider, controlPayUserDataProvider);
  }

  public static SDKControlPayImpl newInstance(Context context) {
    return new SDKControlPayImpl(context);
  }
}
