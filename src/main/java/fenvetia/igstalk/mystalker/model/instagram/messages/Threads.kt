/*
 * Reduces one conversation thread to the users who take part in it.
 */
package fenvetia.igstalk.mystalker.model.instagram.messages

import com.google.gson.annotations.SerializedName

data class Threads(
    @SerializedName("users")
    val users: List<Users>
)
