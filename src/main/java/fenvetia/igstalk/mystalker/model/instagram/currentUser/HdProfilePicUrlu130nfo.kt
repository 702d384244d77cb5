package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

/**
 * Parsing binds through the SerializedName keys, so the class name never affects the JSON mapping.
 */
data class HdProfilePicUrlu130nfo(
    @SerializedName("height")
    var height: Int?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("width")
    var width: Int?
) {
    // The printed type name uses a dotted capital I
    override fun toString(): String =
        "HdProfilePicUrl\u0130nfo(height=$height, url=$url, width=$width)"
}
