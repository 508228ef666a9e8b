package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class EmptyStateCopy(
    /** Text to display as search hint */
    @StringRes
    val searchHint: Int,

    /** Text to display as heading in the empty state */
    @StringRes
    val heading: Int,

    /** Text to display as body in the empty state */
    @StringRes
    val body: Int
) : Parcelable {

    /**
     * Fields are written in constructor order and createFromParcel reads them back in that same
     * order, so reordering either side silently swaps the resource ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(searchHint)
            writeInt(heading)
            writeInt(body)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyStateCopy> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                EmptyStateCopy(readInt(), readInt(), readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<EmptyStateCopy>(size)
        }
    }
}
