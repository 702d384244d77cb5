/*
 * Maps a follower-list response: the follower entries reuse the messages `Users` model, alongside
 * a friend-request summary and a status string.
 */
package fenvetia.igstalk.mystalker.model.instagram.followers

import com.google.gson.annotations.SerializedName
import fenvetia.igstalk.mystalker.model.instagram.messages.Users

/**
 * The non-null types do not stop Gson from leaving a field null when its key is absent.
 */
data class Followers(
    @SerializedName("users")
    val users: List<Users>,
    @SerializedName("big_list")
    val bigList: Boolean,
    @SerializedName("friend_requests")
    val friendRequests: FriendRequests,
    @SerializedName("status")
    val status: String
)
