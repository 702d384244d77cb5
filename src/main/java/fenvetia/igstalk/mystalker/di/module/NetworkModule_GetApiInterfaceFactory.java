/*
 * Supplies the ApiInterface by passing a Retrofit to NetworkModule.getApiInterface. The instance
 * form pulls that Retrofit from its provider on each get. DaggerAppComponent instead calls the
 * static getApiInterface directly with a Retrofit it has just built.
 */
package fenvetia.igstalk.mystalker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenvetia.igstalk.mystalker.api.ApiInterface;

import retrofit2.Retrofit;

public final class NetworkModule_GetApiInterfaceFactory implements Factory<ApiInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetApiInterfaceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return getApiInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_GetApiInterfaceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetApiInterfaceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message instead of injecting null
   * into Implements.
   */
  public static ApiInterface getApiInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.getApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
