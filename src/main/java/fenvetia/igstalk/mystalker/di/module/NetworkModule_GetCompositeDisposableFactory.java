/*
 * Supplies a CompositeDisposable from NetworkModule.getCompositeDisposable, either through get or
 * through the static helper that DaggerAppComponent.inject calls. No instance is kept here, so
 * whether calls share one disposable depends on the module alone. A null result throws
 * NullPointerException with the given message.
 */
package fenvetia.igstalk.mystalker.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class NetworkModule_GetCompositeDisposableFactory implements Factory<CompositeDisposable> {
  public final NetworkModule module;

  public NetworkModule_GetCompositeDisposableFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return getCompositeDisposable(module);
  }

  public static NetworkModule_GetCompositeDisposableFactory create(NetworkModule module) {
    return new NetworkModule_GetCompositeDisposableFactory(module);
  }

  public static CompositeDisposable getCompositeDisposable(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.getCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
