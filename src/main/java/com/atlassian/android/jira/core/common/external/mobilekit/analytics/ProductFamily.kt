/*
 * Lists product families with the string value each one reports, and makes the enum Parcelable by
 * writing only its ordinal and reading it back as an index into values().
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a product family.
 */
enum class ProductFamily(val value: String): Parcelable {

    CORE("core"),
    OPS("ops"),
    SOFTWARE("software"),
    SERVICE_DESK("serviceDesk"),
    /**
     * DEFAULT reports "platform", not "default".
     */
    DEFAULT("platform"),
    UNKNOWN("unknown"),
    ANDROID("android"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        // Only the ordinal is written, so reordering or inserting constants changes what an
        // already written parcel decodes to.
        parcel.writeInt(this.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<ProductFamily> {
        /**
         * An int outside 0 until values().size throws ArrayIndexOutOfBoundsException here.
         */
        override fun createFromParcel(parcel: Parcel) = ProductFamily.values()[parcel.readInt()]

        override fun newArray(size: Int): Array<ProductFamily?> = arrayOfNulls(size)
    }
}
