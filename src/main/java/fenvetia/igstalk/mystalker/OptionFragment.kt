/*
 * Shows a bottom-sheet options menu whose rows open the market screen, an info dialog, the privacy
 * page, a support email, a logout flow, or close the sheet. onViewCreated reads a stored premium
 * flag, copies it into HomeState.isUserPremium, and for premium users relabels and disables the
 * premium row. Each row gets an OptionClickListener built with a fixed index from 0 to 5 and a
 * reference back to this fragment. onClick switches on that index, so the numbers passed in
 * onViewCreated must match the branches in OptionClickListener.onClick.
 */
package fenvetia.igstalk.mystalker

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.balysv.materialripple.MaterialRippleLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ornach.nobobutton.NoboButton

import app.ui.listeners.DismissClickListener

import fenvetia.igstalk.mystalker.market.MarketActivity
import fenvetia.igstalk.mystalker.ui.launch.HostActivityLaunch
import fenvetia.igstalk.mystalker.util.CookieUtil
import fenvetia.igstalk.mystalker.util.HomeState

class OptionFragment : BottomSheetDialogFragment() {
    /**
     * Stays false until onViewCreated loads the stored value.
     */
    var isPremiums: Boolean = false
    private lateinit var sharedPref: SharedPreferences
    /**
     * Holds the most recent info dialog built by missionItemClicked; each tap replaces it with a
     * new instance.
     */
    var visitorDialog: Dialog? = null
    /**
     * Used both as the preferences file name and as the boolean key inside that file.
     */
    private val premStatusKey = "premStatus"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the custom bottom-sheet theme applies
        // to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_option, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit field is set only here, so any use of sharedPref before onViewCreated
        // throws.
        sharedPref = requireContext().getSharedPreferences(premStatusKey, Context.MODE_PRIVATE)
        sharedPref.edit()

        // A missing key yields false, so a user counts as non-premium until the flag has been
        // stored as true.
        isPremiums = sharedPref.getBoolean(premStatusKey, false)
        // Copies the stored flag into shared app state so other screens see the value loaded here.
        HomeState.isUserPremium = isPremiums

        if (isPremiums) {
            requireView().findViewById<TextView>(R.id.txtDownload).text =
                resources.getString(R.string.premiums)
            // A disabled view ignores taps, so premium users cannot open the market from this row
            // even though the listener below is still attached.
            requireView().findViewById<ConstraintLayout>(R.id.goPremOp).isEnabled = false
        }

        // Index 0 selects the market branch; indices 1 to 5 below select the other branches in
        // OptionClickListener.onClick.
        requireView().findViewById<ConstraintLayout>(R.id.goPremOp).setOnClickListener(
            OptionClickListener(0, this)
        )

        requireView().findViewById<ConstraintLayout>(R.id.goAsk).setOnClickListener(
            OptionClickListener(1, this)
        )

        requireView().findViewById<ConstraintLayout>(R.id.goPrivacyOp).setOnClickListener(
            OptionClickListener(2, this)
        )

        requireView().findViewById<ConstraintLayout>(R.id.goSupOp).setOnClickListener(
            OptionClickListener(3, this)
        )

        requireView().findViewById<ConstraintLayout>(R.id.goLogOp).setOnClickListener(
            OptionClickListener(4, this)
        )
        requireView().findViewById<NoboButton>(R.id.btnClose).setOnClickListener(
            OptionClickListener(5, this)
        )
    }

    private fun missionItemClicked() {
        // Builds a new full-screen dialog with its own theme on each call, using the fragment's
        // context.
        val dialog = requireContext()
            .let { Dialog(it, R.style.Theme_Dialog) }
        visitorDialog = dialog
        dialog.apply {

            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            setCancelable(true)
            setContentView(R.layout.dialog_info)

            // A transparent window background lets the dialog_info layout draw its own background
            // shape.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()

            // The OK button's listener receives this dialog itself.
            findViewById<MaterialRippleLayout>(R.id.btnOks).setOnClickListener(
                DismissClickListener(this)
            )

        }
    }


    override fun onDestroyView() {

        super.onDestroyView()

    }

    /**
     * A nested class rather than an inner one, so it needs the fragment passed explicitly as
     * target to reach startActivity, dismiss and missionItemClicked.
     */
    class OptionClickListener(
        val index: Int,
        val target: OptionFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    if (HomeState.appSatis) {
                        val intent =
                            Intent(target.context, MarketActivity::class.java)
                        target.startActivity(intent)
                    } else {
                        val intent =
                            Intent(target.context, MarketActivity::class.java)
                        target.startActivity(intent)
                    }
                }
                1 -> {
                    target.missionItemClicked()
                }
                2 -> {
                    // Opens the privacy URL held in HomeState in whatever app handles ACTION_VIEW
                    // for that URI.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HomeState.privacyUrl))
                    target.startActivity(intent)
                }
                3 -> {
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the
                    // subject already filled in.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto: support@app.example")
                    intent.putExtra(Intent.EXTRA_EMAIL, "")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Report a Problem - Stalker App ")
                    target.startActivity(intent)
                }
                4 -> {
                    // Clears the stored cookie before starting HostActivityLaunch, then closes
                    // this sheet.
                    CookieUtil.deleteCookie()
                    target.startActivity(
                        Intent(
                            target.context,
                            HostActivityLaunch::class.java
                        )
                    )
                    target.dismiss()
                }
                5 ->
                    target.dismiss()
            }
        }
    }
}
