/*
 * Chooses the toolbar navigation icon from three things: the is_tablet resource flag, dual-screen
 * detection through the package manager, and the current orientation. The icon is a close icon, an
 * up arrow, or no icon. It is parcelable so it can be passed where a HomeAs is stored, but it
 * carries no state.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.ui.HomeAs

class SplitNavigationIcon : HomeAs {
    override fun applyTo(toolbar: Toolbar) {
        val resources = toolbar.resources
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val packageManager = toolbar.context.packageManager

        val isDualScreenDevice = packageManager.isDualScreenDevice()
        val isPortrait = toolbar.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // Cases are checked in order. For example, a tablet that is dual-screen and in landscape
        // matches none of the first three and loses its icon. A phone that is not dual-screen gets
        // the up arrow.
        when {
            !isTablet && isDualScreenDevice -> toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            isTablet && isDualScreenDevice && isPortrait -> toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            !isTablet -> toolbar.setNavigationIcon(R.drawable.jira_ic_up)
            else -> toolbar.navigationIcon = null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int, which createFromParcel reads and discards, so the writer and reader must
        // stay matched.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitNavigationIcon> = object : Parcelable.Creator<SplitNavigationIcon> {

            override fun createFromParcel(parcel: Parcel): SplitNavigationIcon {
                parcel.readInt()
                return SplitNavigationIcon()
            }

            override fun newArray(size: Int): Array<SplitNavigationIcon?> = arrayOfNulls(size)
        }
    }
}
