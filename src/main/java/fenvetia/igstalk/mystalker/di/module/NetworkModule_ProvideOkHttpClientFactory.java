/*
 * Builds the OkHttpClient by passing a logging interceptor and a request interceptor to
 * NetworkModule.provideOkHttpClient. The instance form draws the two interceptors from its
 * providers on each get. DaggerAppComponent.inject instead calls the static helper with
 * interceptors it has just made. The client it returns then feeds the Retrofit factory.
 */
package fenvetia.igstalk.mystalker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import fenvetia.igstalk.mystalker.api.RequestInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<RequestInterceptor> requestInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get, so each call can receive fresh interceptors and a
    // fresh client; nothing is cached in this factory.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), requestInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, requestInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor) {
    // A null client from the module throws here instead of being handed to Retrofit.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, requestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
