/*
 * Wraps a String-keyed map of parcelable entries so it can be put in a Bundle. writeToParcel
 * writes the entry count, then each key and value. The Parcel constructor reads them back in that
 * same order, and CREATOR hands the constructor to Android.
 */
package com.atlassian.mobilekit.idcore.repository

import android.os.Parcel
import android.os.Parcelable

class SavedData<DATA : Parcelable>(val map : HashMap<String, DATA> = HashMap()) : Parcelable {
    override fun describeContents() : Int = 0

    override fun writeToParcel(out: Parcel, flags : Int) {

        val items: Int = map.size
        out.writeInt(items)

        for ((key, value) in map) {
            out.writeString(key)
            out.writeParcelable(value, flags)
        }
    }

    /**
     * A count of 0 gives an empty map. Keys and values are read as nullable, then cast to the
     * non-null map type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel : Parcel) : this(parcel.readInt().let { size ->
        HashMap<String?, DATA?>(size).also { map ->
            for (i in 0 until size) {
                val key = parcel.readString()
                val value =
                    parcel.readParcelable<DATA>(SavedData::class.java.classLoader)
                map[key] = value
            }
        }
    } as HashMap<String, DATA>)

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR : Parcelable.Creator < SavedData<*>?> = object : Parcelable.Creator < SavedData<*>?> {
            override fun createFromParcel(source : Parcel) : SavedData<*> {
                return SavedData<Parcelable>(source)
            }

            override fun newArray(size : Int) : Array<SavedData<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
