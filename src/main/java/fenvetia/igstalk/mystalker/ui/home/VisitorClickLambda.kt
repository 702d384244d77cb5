package fenvetia.igstalk.mystalker.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import fenvetia.igstalk.mystalker.model.Visitor
import fenvetia.igstalk.mystalker.util.CookieUtil

class VisitorClickLambda(val view: RecyclerView, val positionRef: Ref.IntRef, val visitorRef: Ref.ObjectRef<Visitor?>, val fragment: HomeFragment, val visitorList: List<Visitor> ): (View) -> Unit {
    override fun invoke(itemView: View) {
        if (CookieUtil.userLogged()) {
            // Items 1 and 3 need a rewarded ad unless the user is premium
            if(positionRef.element == 1 || positionRef.element == 3) {
                if(fragment.isPremiums) {
                    fragment.missionItemClicked(visitorRef.element!!)
                } else {
                    fragment.rewardedAd.show(fragment.requireActivity(), SetListRewardedCallback(this, itemView))
                }
            } else {
                fragment.missionItemClicked(visitorRef.element!!)
            }
        } else {
            fragment.missionItemClicked(visitorRef.element!!)
        }
    }
}
