/*
 * Lists the on-call screen tabs and makes each one Parcelable by writing its constant name.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * createScheduleFragment uses this tab as its default argument.
 */
val DEFAULT_ON_CALL_SCREEN_TAB: WhoIsOnCallTab = WhoIsOnCallTab.MyOnCallTimesTab

enum class WhoIsOnCallTab : Parcelable {
    AllSchedulesTab, MySchedulesTab, MyOnCallTimesTab;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<WhoIsOnCallTab> {
        override fun createFromParcel(parcel: Parcel): WhoIsOnCallTab {
            // valueOf throws on an unknown name, and the null assertion throws on a missing
            // string, so renaming a constant breaks parcels written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WhoIsOnCallTab?> = arrayOfNulls(size)
    }
}
