/*
 * Adapts a UserDetail callback into an RxJava Consumer, which DataSource uses to deliver
 * user-detail responses.
 */
package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.userDetail.UserDetail

class UserDetailConsumer(private val function: (userDetail: UserDetail) -> Unit) : Consumer<UserDetail> {
    override fun accept(userDetail: UserDetail) {
        function(userDetail)
    }
}
