/*
 * Top of the direct-message response; parsing descends through `Inbox` and `Threads` to `Users`.
 */
package fenvetia.igstalk.mystalker.model.instagram.messages

import com.google.gson.annotations.SerializedName

data class Messages(
    @SerializedName("inbox")
    val inbox: Inbox
)
