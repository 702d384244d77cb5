/*
 * Mutable record of a visitor's name, username, image and type strings.
 */
package fenvetia.igstalk.mystalker.model

data class Visitor(
        var name: String,
        var username: String,
        var image: String,
        var type: String
)
