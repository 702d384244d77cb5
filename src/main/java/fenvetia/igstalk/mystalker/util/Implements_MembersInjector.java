/*
 * Static setters that write straight into an Implements instance's fields; each assigns whatever
 * it is given, without checks, and overwrites any earlier value.
 */
package fenvetia.igstalk.mystalker.util;

import fenvetia.igstalk.mystalker.api.ApiInterface;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Sets the injected fields of Implements for DaggerAppComponent.
 */
public final class Implements_MembersInjector {

  public static void injectApiInterface(Implements instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectCompositeDisposable(Implements instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
