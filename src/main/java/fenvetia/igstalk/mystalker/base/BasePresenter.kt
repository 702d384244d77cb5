package fenvetia.igstalk.mystalker.base

import fenvetia.igstalk.mystalker.util.Implements

/**
 * Holds the view the presenter reports to; apiInterface and compositeDisposable come from
 * Implements.
 */
open class BasePresenter<V> : Implements() {

    private var mView: V? = null

    val view: V?
        get() = mView

    fun setView(view: V) {
        mView = view
    }
}
