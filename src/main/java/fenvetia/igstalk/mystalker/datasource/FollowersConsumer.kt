/*
 * Adapts a Followers callback into an RxJava Consumer, which DataSource uses when follower lists
 * arrive.
 */
package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.followers.Followers

class FollowersConsumer(private val function: (followers: Followers) -> Unit) : Consumer<Followers> {
    override fun accept(followers: Followers) {
        function(followers)
    }
}
