/*
 * Presenter for the home screen. For each request it builds a new `DataSource` from the
 * `apiInterface` and `compositeDisposable` it inherits from `BasePresenter`, then passes in a
 * success callback and an error callback. A successful result goes to the attached view through
 * `onDataLoad`. An error is only logged under the "ERROR" tag. Every use of the view goes through
 * a safe call, so results that arrive while no view is attached are quietly dropped.
 */
package fenvetia.igstalk.mystalker.ui.home

import android.content.Context
import android.util.Log
import fenvetia.igstalk.mystalker.base.BasePresenter
import fenvetia.igstalk.mystalker.datasource.DataSource

class HomeFragmentPresenter(
    var context: Context
) : BasePresenter<HomeFragmentContract.View>(),
    HomeFragmentContract.Presenter {

    /**
     * The loading indicator is shown before the request and hidden in both callbacks, so it does
     * not stay on after a failure.
     */
    override fun getCurrentUser() {
        view?.showLoading()
        DataSource(apiInterface, compositeDisposable).getUser(
            {
            view?.hideLoading()
            view?.onDataLoad(it)
        },
        {
            view?.hideLoading()
            Log.d("ERROR", it)
        }

        )
    }


    override fun getFollowers(userId: String?) {
        DataSource(apiInterface, compositeDisposable).getFollowers(
            userId,
            {
                view?.onDataLoad(it)
            },
            {
                Log.d("ERROR", it)
            }

        )
    }


    /**
     * This method is not part of the contract. Both callbacks are empty, so the result and any
     * error are discarded.
     */
    fun getFollowings(userId: Int?) {
        DataSource(apiInterface, compositeDisposable).getFollowings(
            userId,
            {
            },
            {}

        )
    }

    override fun getInbox() {

        DataSource(apiInterface, compositeDisposable).getInbox(
            {
                view?.onDataLoad(it)
            },
            {
                Log.d("ERROR", it)
            }

        )
    }

    override fun getRandomUsers() {
        view?.showLoading()
        DataSource(apiInterface, compositeDisposable).getRandomUser(
            {
                view?.hideLoading()
                // The view receives only the results list. A response whose results are null
                // throws here.
                view?.onDataLoad(it.results!!)
            },
            {
                view?.hideLoading()
                Log.d("ERROR", it)
            }

        )
    }


    override fun getUserDetail(userId: String?) {
        DataSource(apiInterface, compositeDisposable).getUserDetail(
            userId,
            {
                view?.onDataLoad(it)
            },
            {
                Log.d("ERROR", it)
            }

        )
    }


}
