/*
 * One random user's name, username and picture URLs; every field is nullable because Gson leaves
 * absent keys null.
 */
package fenvetia.igstalk.mystalker.model.randomUser

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("name")
    var name: Name?,
    @SerializedName("login")
    var login: Login?,
    @SerializedName("picture")
    var picture: Picture?
)

data class Name(
    @SerializedName("first")
    var first: String?,
    @SerializedName("last")
    var last: String?
)

data class Login(
    @SerializedName("username")
    var username: String?
)

/**
 * Any other picture sizes in the response are ignored.
 */
data class Picture(
    @SerializedName("large")
    var large: String?,
    @SerializedName("medium")
    var medium: String?
)
