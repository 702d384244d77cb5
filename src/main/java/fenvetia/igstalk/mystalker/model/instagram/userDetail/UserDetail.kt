/*
 * Gson maps the three counts inside the "user" object; an absent key leaves its field null, so
 * readers must check for null.
 */
package fenvetia.igstalk.mystalker.model.instagram.userDetail

import com.google.gson.annotations.SerializedName

data class UserDetail(
    @SerializedName("user")
    var user: User?
)

data class User(
    @SerializedName("follower_count")
    var followerCount: Int?,
    @SerializedName("following_count")
    var followingCount: Int?,
    @SerializedName("media_count")
    var mediaCount: Int?
)
