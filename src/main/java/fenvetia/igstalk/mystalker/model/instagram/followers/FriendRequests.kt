/*
 * Summarises pending friend requests for a follower-list response: the count, an overflow flag,
 * and one profile's id, image and sub-text.
 */
package fenvetia.igstalk.mystalker.model.instagram.followers

import com.google.gson.annotations.SerializedName

/**
 * If a key is absent, Gson leaves `requestCount` at 0 and `requestCountOverflow` at false.
 */
data class FriendRequests(
    @SerializedName("request_count")
    val requestCount: Int,
    @SerializedName("request_count_overflow")
    val requestCountOverflow: Boolean,
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("profile_image")
    val profileImage: String,
    @SerializedName("sub_text")
    val subText: String
)
