/*
 * Groups the nullable full_name and username edit settings, as FullName and Username, for Gson.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

data class ProfileEditParams(
    @SerializedName("full_name")
    var fullName: FullName?,
    @SerializedName("username")
    var username: Username?
)
