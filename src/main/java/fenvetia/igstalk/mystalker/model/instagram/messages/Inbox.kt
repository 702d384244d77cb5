/*
 * Wraps the inbox's thread list; it sits between `Messages` and `Threads`.
 */
package fenvetia.igstalk.mystalker.model.instagram.messages

import com.google.gson.annotations.SerializedName

data class Inbox(
    @SerializedName("threads")
    val threads: List<Threads>
)
