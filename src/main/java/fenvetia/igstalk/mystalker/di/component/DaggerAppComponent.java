/*
 * Builds the object graph that fills the fields of an Implements instance. inject chains calls to
 * the NetworkModule factory helpers: a logging interceptor and a request interceptor make an
 * OkHttpClient. That client, together with an RxJava2 call adapter factory, makes a Retrofit, and
 * the Retrofit makes the ApiInterface; a CompositeDisposable is provided separately. Nothing is
 * cached here, so every inject call asks the module for each piece again. The Builder must receive
 * a NetworkModule before build.
 */
package fenvetia.igstalk.mystalker.di.component;

import dagger.internal.Preconditions;

import fenvetia.igstalk.mystalker.di.module.AppModule;
import fenvetia.igstalk.mystalker.di.module.NetworkModule;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_GetApiInterfaceFactory;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_GetCompositeDisposableFactory;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_ProvideOkHttpClientFactory;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_ProvideRequestInterceptorFactory;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_ProvideRetrofitFactory;
import fenvetia.igstalk.mystalker.di.module.NetworkModule_ProvideRxJavaCallAdapterFactoryFactory;
import fenvetia.igstalk.mystalker.util.Implements;
import fenvetia.igstalk.mystalker.util.Implements_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  public final NetworkModule networkModule;

  public DaggerAppComponent(NetworkModule networkModuleParam) {
    this.networkModule = networkModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(Implements instance) {
    // Arguments are evaluated innermost first, so the interceptors exist before the client, the
    // client before Retrofit, and Retrofit before the ApiInterface.
    Implements_MembersInjector.injectApiInterface(instance, NetworkModule_GetApiInterfaceFactory.getApiInterface(networkModule, NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule, NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(networkModule), NetworkModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(networkModule)), NetworkModule_ProvideRxJavaCallAdapterFactoryFactory.provideRxJavaCallAdapterFactory(networkModule))));
    Implements_MembersInjector.injectCompositeDisposable(instance, NetworkModule_GetCompositeDisposableFactory.getCompositeDisposable(networkModule));
  }

  public static final class Builder {
    public NetworkModule networkModule;

    public Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The module is null-checked and then dropped; nothing in this component uses AppModule.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // A null module throws NullPointerException here rather than at build time.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // Throws if networkModule was never set, so build fails instead of producing a component
      // with a null module.
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new DaggerAppComponent(networkModule);
    }
  }
}
