/*
 * Presenter for LaunchFragment holding the application context, with no behaviour beyond
 * BasePresenter.
 */
package fenvetia.igstalk.mystalker.ui.launch.splash

import android.content.Context
import fenvetia.igstalk.mystalker.base.BasePresenter

class LaunchFragmentPresenter(var context: Context):
    BasePresenter<LaunchFragmentContract.View>(),LaunchFragmentContract.Presenter {
}
