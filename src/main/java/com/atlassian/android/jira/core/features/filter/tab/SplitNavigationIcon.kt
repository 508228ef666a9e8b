/*
 * Chooses the toolbar's navigation icon from three facts: whether the device is a tablet, whether
 * it has two screens and whether it is in portrait. It can travel in a Parcel as a HomeAs. It
 * holds no state, so it writes a single int that the creator reads back and throws away before it
 * builds a new instance.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.ui.HomeAs

class SplitNavigationIcon : HomeAs {

    override fun applyTo(toolbar: Toolbar) {
        val isTablet = toolbar.resources.getBoolean(R.bool.is_tablet)
        val packageManager = toolbar.context.packageManager
        val isDuo = packageManager.isDualScreenDevice()
        val isPortrait =
            toolbar.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // A dual-screen phone always gets close. A dual-screen tablet gets close only in portrait.
        // Other phones get up, and every other tablet case clears the icon.
        when {
            !isTablet && isDuo -> toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            isTablet && isDuo && isPortrait -> toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            !isTablet -> toolbar.setNavigationIcon(R.drawable.jira_ic_up)
            else -> toolbar.navigationIcon = null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SplitNavigationIcon> {
        override fun createFromParcel(parcel: Parcel): SplitNavigationIcon {
            // This reads back the int written by writeToParcel, so the parcel's position stays in
            // step with what was written.
            parcel.readInt()
            return SplitNavigationIcon()
        }

        override fun newArray(size: Int): Array<SplitNavigationIcon?> {
            return arrayOfNulls(size)
        }
    }
}
