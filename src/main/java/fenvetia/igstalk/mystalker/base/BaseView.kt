/*
 * Implemented by BaseFragment with a progress dialog and a 50 ms vibration.
 */
package fenvetia.igstalk.mystalker.base

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun vibrate()
}
