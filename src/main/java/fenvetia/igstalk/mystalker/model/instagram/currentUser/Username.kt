/*
 * Holds the flags and texts about changing the current user's username, as Gson maps them from
 * JSON; every field is nullable.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

data class Username(
    @SerializedName("confirmation_dialog_text")
    var confirmationDialogText: String?,
    @SerializedName("disclaimer_text")
    var disclaimerText: String?,
    @SerializedName("is_pending_review")
    var isPendingReview: Boolean?,
    @SerializedName("should_show_confirmation_dialog")
    var shouldShowConfirmationDialog: Boolean?
)
