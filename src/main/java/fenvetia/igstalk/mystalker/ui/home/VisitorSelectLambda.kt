package fenvetia.igstalk.mystalker.ui.home

import kotlin.jvm.internal.Ref
import fenvetia.igstalk.mystalker.model.Visitor

class VisitorSelectLambda(val ref: Ref.ObjectRef<Visitor?>): (Visitor) -> Unit {
    override fun invoke(visitor: Visitor) {
        ref.element = visitor
    }
}
