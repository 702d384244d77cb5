/*
 * Empty presenter and view contracts that pair LaunchFragment with its presenter.
 */
package fenvetia.igstalk.mystalker.ui.launch.splash

import fenvetia.igstalk.mystalker.base.BaseView

interface LaunchFragmentContract {
    interface Presenter {

    }

    interface View:
        BaseView {

    }
}
