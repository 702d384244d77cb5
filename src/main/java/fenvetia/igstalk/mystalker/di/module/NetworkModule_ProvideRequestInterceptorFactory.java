/*
 * Supplies the RequestInterceptor from NetworkModule.provideRequestInterceptor.
 * DaggerAppComponent.inject uses the static helper as the second input of the OkHttpClient. Each
 * call reaches the module anew, and a null result throws NullPointerException with the given
 * message.
 */
package fenvetia.igstalk.mystalker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenvetia.igstalk.mystalker.api.RequestInterceptor;

public final class NetworkModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvideRequestInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    return provideRequestInterceptor(module);
  }

  public static NetworkModule_ProvideRequestInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRequestInterceptorFactory(module);
  }

  public static RequestInterceptor provideRequestInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
