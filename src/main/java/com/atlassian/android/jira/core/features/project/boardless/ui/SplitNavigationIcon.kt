package com.atlassian.android.jira.core.features.project.boardless.ui

import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.ui.HomeAs

/**
 * Tells the toolbar which navigation icon to display as the Home as icon.
 *
 */
class SplitNavigationIcon : HomeAs {

    override fun applyTo(toolbar: Toolbar) {
        val isTablet = toolbar.resources.getBoolean(R.bool.is_tablet)
        val isDualScreenDevice = toolbar.context.packageManager.isDualScreenDevice()
        val isPortrait = toolbar.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // Branch order matters: the dual-screen cases must come before the plain !isTablet case,
        // or a dual-screen phone would get the up icon.
        when {
            // On a dual-screen phone, always display the close button
            !isTablet && isDualScreenDevice -> toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            // On a dual-screen tablet, display the close button only in portrait mode
            isTablet && isDualScreenDevice && isPortrait -> toolbar.setNavigationIcon(R.drawable.jira_ic_close)
            // On any other phone display the "back" button
            !isTablet -> toolbar.setNavigationIcon(R.drawable.jira_ic_up)
            // On any other tablet no navigation icon is shown
            else -> toolbar.navigationIcon = null
        }
    }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The class has no state; this single int gives createFromParcel a matching value to read,
        // keeping reads and writes in step.
        out.writeInt(1)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SplitNavigationIcon> = object : Parcelable.Creator<SplitNavigationIcon> {
            override fun createFromParcel(parcel: Parcel): SplitNavigationIcon {
                // The value is discarded because every instance behaves the same.
                parcel.readInt()
                return SplitNavigationIcon()
            }
            override fun newArray(size: Int): Array<SplitNavigationIcon?> = Array(size) { null }
        }
    }
}
