/*
 * Three user categories, each tied to the string resource for its label.
 */
package fenvetia.igstalk.mystalker.util

import fenvetia.igstalk.mystalker.R

enum class USER_TYPE(val localizationId: Int) {
    FRIEND(R.string.friend),
    GHOST(R.string.ghost),
    STALKER(R.string.stalker)
}
