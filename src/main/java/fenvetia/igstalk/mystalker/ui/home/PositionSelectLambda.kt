/*
 * Writes each selected position into a shared IntRef, replacing the previous one.
 */
package fenvetia.igstalk.mystalker.ui.home

import kotlin.jvm.internal.Ref

class PositionSelectLambda(private val ref: Ref.IntRef): (Int) -> Unit {

    override fun invoke(position: Int) {
        ref.element = position
    }
}
