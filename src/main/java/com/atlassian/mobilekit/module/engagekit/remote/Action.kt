/*
 * Defines the two parcelable button actions a message can carry: a link with a URL and label, and
 * a dismiss with only a label. Each subtype writes its strings in a fixed order, and its CREATOR
 * reads them back in the same order, so writes and reads must change together. The class is
 * sealed, so a when over Link and Dismiss can be exhaustive.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

sealed class Action : Parcelable {
    @SuppressLint("ParcelCreator")
    data class Link(
        val url: String,
        val text: String
    ) : Action(), Parcelable {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // url is written before text, matching the read order in createFromParcel.
            dest.writeString(url)
            dest.writeString(text)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
                override fun createFromParcel(parcel: Parcel): Link {
                    return Link(
                        url = parcel.readString() as String,
                        text = parcel.readString() as String
                    )
                }

                override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Dismiss(
        val text: String
    ) : Action(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the label is written, so a Dismiss round-trips through a parcel as one string.
            dest.writeString(text)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Dismiss> =
                object : Parcelable.Creator<Dismiss> {
                    override fun createFromParcel(parcel: Parcel): Dismiss {
                        return Dismiss(
                            text = parcel.readString() as String
                        )
                    }

                    override fun newArray(size: Int): Array<Dismiss?> = arrayOfNulls(size)
                }
        }
    }
}
