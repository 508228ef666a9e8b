/*
 * Holds an optional tooltip description and lets it pass between components through Android's
 * Parcel mechanism. writeToParcel and CREATOR.createFromParcel must stay in step, each handling
 * the single nullable string at the same position.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ButtonTooltipPropContent(
    val description: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ButtonTooltipPropContent> {
            override fun createFromParcel(parcel: Parcel): ButtonTooltipPropContent {
                return ButtonTooltipPropContent(
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ButtonTooltipPropContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
    }
}
