/*
 * Shows the site-creation progress layout and hides its icon view in landscape, showing it
 * otherwise. The choice is made once each time the view is inflated, from the configuration
 * current at that moment, so a rotation changes it only when the view is recreated.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class SiteCreationProgressFragment : Fragment() {
    /**
     * Set in initRootView; the !! uses there throw if the layout has no view with this id.
     */
    private var siteTrackingScreenIcon: Toolbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.auth_site_progress_screen, container, false)
        initRootView(rootView!!)
        return rootView
    }

    private fun initRootView(rootView: View) {
        siteTrackingScreenIcon = rootView.findViewById(R.id.auth_site_tracking_screen_icon)
        if (isLandscape()) {
            siteTrackingScreenIcon!!.visibility = View.GONE
        } else {
            siteTrackingScreenIcon!!.visibility = View.VISIBLE
        }
    }

    private fun isLandscape(): Boolean {
        // Only LANDSCAPE counts, so portrait and undefined orientations both leave the icon
        // visible.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object {
        const val TAG = "SiteCreationProgressFragment"

        fun getNewInstance(): SiteCreationProgressFragment {
            return SiteCreationProgressFragment()
        }
    }
}
