/*
 * Click handler for a home dialog's buttons, with the action chosen by kind.
 */
package fenvetia.igstalk.mystalker.ui.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import fenvetia.igstalk.mystalker.market.MarketActivity
import fenvetia.igstalk.mystalker.model.Visitor

class DialogButtonClickListener(val kind: Int, val dialog: Dialog, val fragment: HomeFragment, val visitor: Visitor) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 only dismisses; 1 dismisses and then opens MarketActivity from the fragment; any other
        // kind throws NullPointerException on click.
        when (kind) {
            0 -> dialog.dismiss()
            1 -> {
                dialog.dismiss()
                fragment.startActivity(Intent(fragment.context, MarketActivity::class.java))
            }
            else -> throw NullPointerException()
        }
    }
}
