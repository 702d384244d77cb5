package fenvetia.igstalk.mystalker.ui.home

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.market.MarketActivity
import fenvetia.igstalk.mystalker.util.HomeState

class HomeFragmentClickListener(val kind: Int, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                   if (HomeState.appSatis) {
                        val intent = Intent(fragment.context, MarketActivity::class.java)
                        fragment.startActivity(intent)
                    } else {
                        val intent = Intent(fragment.context, MarketActivity::class.java)
                        fragment.startActivity(intent)
                    }
            }
            1 -> {
                fragment.findNavController().navigate(R.id.action_homeFragment_to_webViewFragment)
            }
            else -> throw NullPointerException()
        }
    }
}
