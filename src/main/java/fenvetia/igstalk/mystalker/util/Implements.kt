package fenvetia.igstalk.mystalker.util

import fenvetia.igstalk.mystalker.App
import fenvetia.igstalk.mystalker.api.ApiInterface
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base for classes that need the API: the app's component fills both fields on construction.
 */
open class Implements {

    @Inject
    lateinit var apiInterface: ApiInterface

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    init {
        App.appComponent.inject(this)
    }
}
