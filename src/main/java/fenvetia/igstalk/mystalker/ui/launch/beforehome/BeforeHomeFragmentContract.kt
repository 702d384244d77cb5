/*
 * Empty presenter and view contracts that pair BeforeHomeFragment with its presenter.
 */
package fenvetia.igstalk.mystalker.ui.launch.beforehome

import fenvetia.igstalk.mystalker.base.BaseView

interface BeforeHomeFragmentContract {
    interface Presenter {

    }

    interface View:
        BaseView {

    }
}
