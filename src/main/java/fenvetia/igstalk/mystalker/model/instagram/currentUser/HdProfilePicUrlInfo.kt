/*
 * Gson target for a picture URL with its width and height, where any absent key stays null.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

data class HdProfilePicUrlInfo(
    @SerializedName("height")
    var height: Int?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("width")
    var width: Int?
)
