package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.userDetail.UserDetail

class UserDetailConsumer(private val function: (userDetail: UserDetail) -> Unit) : Consumer<Any> {
    override fun accept(o: Any) {
        // Unchecked cast: a non-UserDetail item throws ClassCastException, which RxJava routes to
        // onError.
        function(o as UserDetail)
    }
}
