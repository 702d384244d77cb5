package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.followers.Followers

class FollowingsConsumer(private val function: (followers: Followers) -> Unit) : Consumer<Any> {
    override fun accept(o: Any) {
        // Unchecked cast: a non-Followers item throws ClassCastException, which RxJava routes to
        // onError.
        function(o as Followers)
    }
}
