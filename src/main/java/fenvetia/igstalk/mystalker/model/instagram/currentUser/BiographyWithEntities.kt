/*
 * Gson maps a JSON object's raw_text and its untyped entities list here, and either may be null.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

data class BiographyWithEntities(
    @SerializedName("entities")
    var entities: List<Any?>?,
    @SerializedName("raw_text")
    var rawText: String?
)
