/*
 * Gson target for four nullable fields about a full-name edit: dialog and disclaimer texts, plus
 * pending-review and show-dialog flags. Keys missing from the JSON leave their fields null.
 */
package fenvetia.igstalk.mystalker.model.instagram.currentUser

import com.google.gson.annotations.SerializedName

data class FullName(
    @SerializedName("confirmation_dialog_text")
    var confirmationDialogText: String?,
    @SerializedName("disclaimer_text")
    var disclaimerText: String?,
    @SerializedName("is_pending_review")
    var isPendingReview: Boolean?,
    @SerializedName("should_show_confirmation_dialog")
    var shouldShowConfirmationDialog: Boolean?
)
