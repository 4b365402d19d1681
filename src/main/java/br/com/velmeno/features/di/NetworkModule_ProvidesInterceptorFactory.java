/*
 * Supplies the Interceptor from NetworkModule.INSTANCE with no inputs. The factory is stateless,
 * so create returns one shared instance held in InstanceHolder.
 */
package br.com.velmeno.features.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return providesInterceptor();
  }

  public static NetworkModule_ProvidesInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor providesInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesInterceptor());
  }

  /**
   * Created on first access to the holder, which is the first create call.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesInterceptorFactory INSTANCE = new NetworkModule_ProvidesInterceptorFactory();
  }
}
