/*
 * Mutable data class that pairs an error string with a message string.
 */
package fenvetia.igstalk.mystalker.eventbus

data class HttpEvent(
        var error: String,
        var message: String
)
