/*
 * Top-level response: the list under "results", which is null when that key is absent.
 */
package fenvetia.igstalk.mystalker.model.randomUser

import com.google.gson.annotations.SerializedName

data class RandomUser(
    @SerializedName("results")
    var results: List<Result>?
)
