package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

/**
 * Same keys and fields as HdProfilePicUrlInfo, kept as a separate type.
 */
data class HdProfilePicVersion(
    @SerializedName("height")
    var height: Int?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("width")
    var width: Int?
)
