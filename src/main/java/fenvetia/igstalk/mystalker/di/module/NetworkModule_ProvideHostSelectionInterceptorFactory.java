/*
 * Supplies a HostSelectionInterceptor from NetworkModule.provideHostSelectionInterceptor, either
 * through get on a factory made by create or through the static helper. Nothing is stored, so
 * every call reaches the module. A null result throws NullPointerException with the given message,
 * so callers do not receive null.
 */
package fenvetia.igstalk.mystalker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenvetia.igstalk.mystalker.api.HostSelectionInterceptor;

public final class NetworkModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvideHostSelectionInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideHostSelectionInterceptor(module);
  }

  public static NetworkModule_ProvideHostSelectionInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHostSelectionInterceptorFactory(module);
  }

  public static HostSelectionInterceptor provideHostSelectionInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHostSelectionInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
