/*
 * Gson target for a response holding a status string and a nested User, both nullable.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

data class CurrentUser(
    @SerializedName("status")
    var status: String?,
    @SerializedName("user")
    var user: User?
)
