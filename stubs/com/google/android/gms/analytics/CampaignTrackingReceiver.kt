// Stand-in for Google Analytics' campaign receiver (play-services-analytics-impl), which Maven
// Central does not serve: only the members that the project calls. Google Analytics is an outside
// service, so nothing is sent: the campaign referrer of an install broadcast is kept in the app's
// private preferences file "campaign_tracking" (key "referrer"), where the service would have
// picked it up.
package com.google.android.gms.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class CampaignTrackingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != INSTALL_REFERRER_ACTION) return
        val referrer = intent.getStringExtra(EXTRA_REFERRER) ?: return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(EXTRA_REFERRER, referrer)
            .apply()
    }

    private companion object {
        const val INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER"
        const val EXTRA_REFERRER = "referrer"
        const val PREFS_NAME = "campaign_tracking"
    }
}
