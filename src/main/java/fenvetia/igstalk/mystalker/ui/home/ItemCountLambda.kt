package fenvetia.igstalk.mystalker.ui.home

import kotlin.jvm.internal.Ref

class ItemCountLambda(private val ref: Ref.IntRef): (Int) -> Unit {

    override fun invoke(itemCount: Int) {
        ref.element = itemCount
    }
}
