package com.atlassian.mobilekit.module.authentication.help

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

/**
 * Shows the help link of [helpConfig] in this text view; tapping it opens the help sheet. Without
 * help configured the view is hidden.
 */
fun TextView.setupHelpText(helpConfig: HelpConfig?, fragmentManager: FragmentManager, authAnalytics: AuthAnalytics) {
    if (helpConfig == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = helpConfig.text(context)
    setOnClickListener {
        authAnalytics.trackEvent(GASAuthEvents.loginHelpClicked)
        HelpBottomSheetDialog.show(fragmentManager)
    }
}
