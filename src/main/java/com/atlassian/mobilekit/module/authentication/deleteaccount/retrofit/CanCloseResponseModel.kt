/*
 * Holds two lists of CanCloseReason, errors and warnings, and makes them Parcelable. Each list
 * travels as a count followed by that many reasons, with errors first and warnings second, so
 * reading must follow the same order.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class CanCloseResponseModel(
    val errors: ArrayList<CanCloseReason>, val warnings: ArrayList<CanCloseReason>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size, then every reason inline through
     * CanCloseReason.writeToParcel; for example, one error and two warnings give the sequence 1,
     * error, 2, warning, warning.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errors.size)
        for (canCloseReason in errors) {
            canCloseReason.writeToParcel(parcel, flags)
        }
        parcel.writeInt(warnings.size)
        for (canCloseReason in warnings) {
            canCloseReason.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CanCloseResponseModel> {
        override fun createFromParcel(parcel: Parcel): CanCloseResponseModel {
            // Reads mirror the write order: each count sizes the list and then exactly that many
            // reasons are read, so an empty list is just a zero count.
            val totalErrors = parcel.readInt()
            val errors = ArrayList<CanCloseReason>(totalErrors)
            for (index in 0 until totalErrors) {
                errors.add(CanCloseReason.createFromParcel(parcel))
            }

            val totalWarnings = parcel.readInt()
            val warnings = ArrayList<CanCloseReason>(totalWarnings)
            for (index in 0 until totalWarnings) {
                warnings.add(CanCloseReason.createFromParcel(parcel))
            }
            return CanCloseResponseModel(errors = errors, warnings = warnings)
        }

        override fun newArray(size: Int): Array<CanCloseResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
