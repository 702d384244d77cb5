/*
 * Wraps each ApiInterface request in an RxJava subscription whose success and failure go to
 * caller-supplied lambdas through the matching Consumer and ErrorConsumer adapters. Every method
 * returns at once and results come later. Each subscription joins the shared compositeDisposable,
 * so its owner can cancel all pending requests together.
 */
package fenvetia.igstalk.mystalker.datasource

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import fenvetia.igstalk.mystalker.api.ApiInterface
import fenvetia.igstalk.mystalker.extensions.observeOnMain
import fenvetia.igstalk.mystalker.model.instagram.currentUser.CurrentUser
import fenvetia.igstalk.mystalker.model.instagram.followers.Followers
import fenvetia.igstalk.mystalker.model.instagram.messages.Messages
import fenvetia.igstalk.mystalker.model.instagram.userDetail.UserDetail
import fenvetia.igstalk.mystalker.model.randomUser.RandomUser
import fenvetia.igstalk.mystalker.util.CookieUtil

/**
 * Both properties are var, so replacing compositeDisposable later leaves earlier subscriptions in
 * the old container, and disposing the new one will not reach them.
 */
class DataSource constructor(var apiInterface: ApiInterface, var compositeDisposable: CompositeDisposable) {

    /**
     * Results arrive through observeOnMain; the error callback receives only the throwable's
     * localized message (its class name when it has none), never the throwable itself.
     */
    fun getFollowers(userId: String?, followers: (Followers) -> Unit, error: (String) -> Unit) {
        // If compositeDisposable has already been disposed, RxJava disposes the new subscription
        // at once and neither callback runs.
        compositeDisposable.add(
            apiInterface.getFollowers(userId).observeOnMain()
                .subscribe(FollowersConsumer(followers), FollowersErrorConsumer(error))
        )
    }

    fun getUserDetail(userId: String?, userDetail: (UserDetail) -> Unit, error: (String) -> Unit) {
        compositeDisposable.add(
            apiInterface.getUserDetail(userId).observeOnMain()
                .subscribe(UserDetailConsumer(userDetail), UserDetailErrorConsumer(error))
        )
    }

    /**
     * Unlike the other lookups, the user id here is an Int?, and the result reuses the Followers
     * callback type.
     */
    fun getFollowings(userId: Int?, followers: (Followers) -> Unit, error: (String) -> Unit) {
        compositeDisposable.add(
            apiInterface.getFollowings(userId).observeOnMain()
                .subscribe(FollowingsConsumer(followers), FollowingsErrorConsumer(error))
        )
    }

    fun getInbox(userInbox: (Messages) -> Unit, error: (String) -> Unit) {
        compositeDisposable.add(
            apiInterface.getMessages().observeOnMain()
                .subscribe(
                    InboxConsumer(userInbox),
                    InboxErrorConsumer(error)
                )
        )
    }

    fun getRandomUser(randomUsers: (RandomUser) -> Unit, error: (String) -> Unit) {
        // The fixed argument 21 is sent on every call, and callers cannot change it.
        compositeDisposable.add(
            apiInterface.randomUser(21).observeOnMain()
                .subscribe(RandomUserConsumer(randomUsers), RandomUserErrorConsumer(error))
        )
    }

    fun getUser(currentUser: (CurrentUser) -> Unit, error: (String) -> Unit) {
        // Only report whether a session cookie exists, never its value
        Log.d("TOKEN", if (CookieUtil.getCookie().isNullOrEmpty()) "no cookie" else "cookie set")
        // The request is sent whether or not the check above found a cookie, because that check
        // only affects the log line.
        compositeDisposable.add(
            apiInterface.getCurrentUser().observeOnMain()
                .subscribe(CurrentUserConsumer(currentUser), CurrentUserErrorConsumer(error))
        )
    }

}
