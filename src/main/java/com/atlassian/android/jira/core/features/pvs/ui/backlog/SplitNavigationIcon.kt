/*
 * Sets a toolbar's navigation icon for screens opened in the split pane, choosing it from the
 * tablet flag, the dual-screen check and the orientation at the moment it is applied. It parcels
 * as a single int with no state, so the creator reads that int back and returns a new instance.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.widget.Toolbar

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.ui.HomeAs

class SplitNavigationIcon : HomeAs {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun applyTo(toolbar: Toolbar) {
        val isTablet = toolbar.resources.getBoolean(R.bool.is_tablet)
        val isDualScreenDevice = toolbar.context.packageManager.isDualScreenDevice()
        val configuration = toolbar.resources.configuration
        val isPortraitMode = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // Branches are tried in order. A non-dual tablet or a dual-screen phone gets close, and a
        // dual-screen tablet in portrait also gets close. Any other phone gets up, and a
        // dual-screen tablet in landscape gets no icon.
        when {
            isTablet && !isDualScreenDevice -> {
                toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            }

            !isTablet && isDualScreenDevice -> {
                toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            }

            isTablet && isDualScreenDevice && isPortraitMode -> {
                toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            }

            !isTablet -> {
                toolbar.setNavigationIcon(R.drawable.jira_ic_up)
            }

            else -> {
                toolbar.setNavigationIcon(null)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SplitNavigationIcon> {

            override fun createFromParcel(parcel: Parcel): SplitNavigationIcon {
                parcel.readInt()
                return SplitNavigationIcon()
            }

            override fun newArray(size: Int) = arrayOfNulls<SplitNavigationIcon>(size)
        }
    }
}
