/*
 * Shows the site-joining progress layout and hides its icon image in landscape, showing it
 * otherwise. The check runs only while the view is being inflated, so the icon follows orientation
 * only when the fragment's view is recreated after a configuration change.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class SiteJoiningProgressFragment : Fragment() {
    /**
     * Bound in initRootView during onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var siteJoiningScreenIcon: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.auth_join_site_progress_screen, container, false)
        initRootView(rootView!!)
        return rootView
    }

    private fun initRootView(rootView: View) {
        siteJoiningScreenIcon = rootView.findViewById(R.id.auth_site_joining_screen_icon)
        if (isLandscape()) {
            siteJoiningScreenIcon.visibility = View.GONE
        } else {
            siteJoiningScreenIcon.visibility = View.VISIBLE
        }
    }

    private fun isLandscape(): Boolean {
        // Any orientation other than LANDSCAPE, including undefined, shows the icon.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object {
        const val TAG = "SiteJoiningProgressFragment"

        /**
         * Declared to return Fragment, so callers get the base type and need a cast to reach
         * anything specific to this class.
         */
        fun getNewInstance(): Fragment {
            return SiteJoiningProgressFragment()
        }
    }
}
