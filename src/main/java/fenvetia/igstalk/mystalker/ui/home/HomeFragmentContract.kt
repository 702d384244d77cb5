/*
 * Defines the contract between the home screen's presenter and its view. Each of the presenter's
 * five fetch calls sends its result back to the view through an `onDataLoad` overload, picked by
 * the type of the result.
 */
package fenvetia.igstalk.mystalker.ui.home

import fenvetia.igstalk.mystalker.base.BaseView
import fenvetia.igstalk.mystalker.model.instagram.currentUser.CurrentUser
import fenvetia.igstalk.mystalker.model.instagram.followers.Followers
import fenvetia.igstalk.mystalker.model.instagram.messages.Messages
import fenvetia.igstalk.mystalker.model.instagram.userDetail.UserDetail
import fenvetia.igstalk.mystalker.model.randomUser.Result

interface HomeFragmentContract {

    interface Presenter {
        fun getInbox()
        fun getRandomUsers()
        fun getCurrentUser()
        /**
         * A null id is passed through unchanged to the request.
         */
        fun getFollowers(userId: String?)
        fun getUserDetail(userId: String?)

    }

    interface View : BaseView {
        fun onDataLoad(inbox: Messages)
        /**
         * Receives only the extracted list of random users, not the whole response object.
         */
        fun onDataLoad(randomusers: List<Result>)
        fun onDataLoad(currentUser: CurrentUser)
        fun onDataLoad(followers: Followers)
        fun onDataLoad(userDetail: UserDetail)
    }
}
