/*
 * Handles the result of a restore started by RestoreClickListener. On error it shows a warning
 * toast and dismisses the progress dialog. On success it dismisses the dialog and, only if the pro
 * entitlement is active, stores the purchased flag, turns off the enable_reklamlar flag, logs the
 * restore and closes every activity in the task.
 */
package app.market.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import es.dmoral.toasty.Toasty;

import fenvetia.igstalk.mystalker.R;
import fenvetia.igstalk.mystalker.market.MarketActivity;
import fenvetia.igstalk.mystalker.market.MarketConf;

public class PurchaserInfoReceiver implements ReceivePurchaserInfoListener {
    public final MarketActivity activity;

    public PurchaserInfoReceiver(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        Log.d("###", "Error: "+error);
        Toasty.warning(activity, activity.getResources().getString(R.string.restoreUnsuccessful), Toast.LENGTH_SHORT).show();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
        // A null or inactive entitlement changes no stored state and shows no message; the dialog
        // is still dismissed just below.
        EntitlementInfo entitlement = purchaserInfo.getEntitlements().get(MarketConf.PRO_ENTITLEMENT);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        if (entitlement!=null && entitlement.isActive()) {
            Toasty.success(activity, activity.getResources().getString(R.string.thanks), Toast.LENGTH_SHORT).show();
            // commit writes synchronously, so both flags are stored before finishAffinity tears
            // down the task.
            activity.edits.putBoolean(activity.key, true);
            activity.edits.commit();
            activity.prefs.getBoolean(activity.key, false);
            activity.edits.putBoolean("enable_reklamlar", false);
            activity.edits.commit();

            activity.mixpanel.track("Restore_Successful");
            activity.firebaseAnalytics.logEvent("Restore_Successful",null);
            activity.finishAffinity();
        }

    }
}
