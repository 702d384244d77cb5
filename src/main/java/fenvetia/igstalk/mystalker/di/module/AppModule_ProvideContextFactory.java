/*
 * Wraps AppModule.provideContext as a Dagger Factory and asks the module again on every get.
 * Unlike the NetworkModule factories, it applies no null check, so a null context is returned as
 * is.
 */
package fenvetia.igstalk.mystalker.di.module;

import android.content.Context;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  @Nullable
  public static Context provideContext(AppModule instance) {
    return instance.provideContext();
  }

  @Override
  @Nullable
  public Context get() {
    return provideContext(module);
  }
}
