/*
 * Presenter for BeforeHomeFragment holding the application context, with no behaviour beyond
 * BasePresenter.
 */
package fenvetia.igstalk.mystalker.ui.launch.beforehome

import android.content.Context
import fenvetia.igstalk.mystalker.base.BasePresenter

class BeforeHomeFragmentPresenter(var context: Context):
    BasePresenter<BeforeHomeFragmentContract.View>(),BeforeHomeFragmentContract.Presenter {
}
