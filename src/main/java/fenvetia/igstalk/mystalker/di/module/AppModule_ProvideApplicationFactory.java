/*
 * Wraps AppModule.provideApplication as a Dagger Factory; get and the static helper call the
 * module on every request. The result is marked nullable and is passed through without the
 * non-null check used by the NetworkModule factories.
 */
package fenvetia.igstalk.mystalker.di.module;

import android.app.Application;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  @Nullable
  public static Application provideApplication(AppModule instance) {
    return instance.provideApplication();
  }

  @Override
  @Nullable
  public Application get() {
    return provideApplication(module);
  }
}
