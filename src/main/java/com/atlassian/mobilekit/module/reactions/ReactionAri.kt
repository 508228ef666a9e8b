/*
 * Pairs a container ARI with an object ARI and makes the pair Parcelable so it can pass between
 * Android components.
 */
package com.atlassian.mobilekit.module.reactions

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.ari.Ari

data class ReactionAri(val containerAri: Ari, val objectAri: Ari) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, container first; the !! throws if either value
     * reads back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ReactionAri::class.java.classLoader)!!,
            parcel.readParcelable(ReactionAri::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(containerAri, flags)
        parcel.writeParcelable(objectAri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator by the name CREATOR, so the companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ReactionAri> {
        override fun createFromParcel(parcel: Parcel): ReactionAri {
            return ReactionAri(parcel)
        }

        override fun newArray(size: Int): Array<ReactionAri?> {
            return arrayOfNulls(size)
        }
    }
}
