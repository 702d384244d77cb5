/*
 * Holds the user record that both message threads and `Followers` use.
 */
package fenvetia.igstalk.mystalker.model.instagram.messages

import com.google.gson.annotations.SerializedName

/**
 * `pk` is a String, and Gson also reads a numeric JSON `pk` into it.
 */
data class Users(
    @SerializedName("pk")
    val pk: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String
)
