package fenvetia.igstalk.mystalker.ui.launch.splash

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import fenvetia.igstalk.mystalker.R
import fenvetia.igstalk.mystalker.base.BaseFragment

class LaunchFragment : BaseFragment(), LaunchFragmentContract.View {
    override fun getLayoutId(): Int {
        return R.layout.fragment_launch
    }
    lateinit var mPresenter: LaunchFragmentPresenter
    override fun initBase() {
        activity?.let {
            mPresenter = LaunchFragmentPresenter(it.applicationContext)
            mPresenter.setView(this)
            super.setPresenter(mPresenter)
        }
    }

    override fun hideLoading() {
        super.hideLoading()

    }
    override fun initVariables() {
        super.initVariables()

    }

    override fun initViews() {
        // The wait runs off the main thread so the UI stays responsive.
        doAsync {
            // Keep the splash screen up for two seconds before moving on
            Thread.sleep(2000)

            // Goes to BeforeHomeFragment after the delay, on the UI thread, which navigation
            // requires, unless this splash has since gone (rotated or closed). The action id must
            // exist in the navigation graph.
            uiThread { if (isAdded) findNavController().navigate(R.id.action_launchFragment_to_beforeHomeFragment) }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu_top, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }



    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)

        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
        }
    }

    override fun vibrate() {
        super.vibrate()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}
