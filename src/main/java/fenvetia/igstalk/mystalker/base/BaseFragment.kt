/*
 * Base for presenter-backed screens: it inflates the layout, runs the subclass hooks, implements
 * BaseView with a lazily built progress dialog and a short vibration, and on view teardown clears
 * the presenter's subscriptions.
 */
package fenvetia.igstalk.mystalker.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import fenvetia.igstalk.mystalker.R

/**
 * Inflates getLayoutId() and, once the view exists and the subclass's onViewCreated has returned,
 * calls initBase, initVariables and initViews in that order.
 */
abstract class BaseFragment : Fragment(), BaseView {

    /**
     * Set through setPresenter; if it is never set, onDestroyView has no subscriptions to clear.
     */
    private var presenter: BasePresenter<*>? = null
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initBase()

    abstract fun initViews()

    open fun initVariables() {
    }

    fun setPresenter(presenter: BasePresenter<*>) {
        this.presenter = presenter
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * initVariables is optional; its default does nothing.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initBase()
        initVariables()
        initViews()
    }

    override fun showLoading() {
        // The dialog is built on the first call and reused afterwards, so repeated calls show one
        // dialog.
        val dialog = loadingDialog ?: Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress)
        }
        loadingDialog = dialog
        dialog.show()
    }

    override fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingDialog?.dismiss()
    }

    /**
     * Vibrates for 50 ms through the deprecated single-duration call.
     */
    @Suppress("DEPRECATION")
    override fun vibrate() {
        (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
    }

    override fun onDestroyView() {
        // Requests still running would deliver into a view that is gone.
        presenter?.compositeDisposable?.clear()
        // Dropping the reference makes the next view build a new dialog from its current context.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
