/*
 * Describes a category with key, name, icon URL, sort order and its queues, and parcels it by
 * hand. writeToParcel emits the four scalar fields, then the queue count followed by each queue;
 * CREATOR reads the same sequence back, using the count to know how many queues follow.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val key: String,
    val name: String,
    val iconUrl: String,
    val order: Int,
    val queues: List<Queue>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeInt(order)
        // The count goes before the queues so the reader knows where the list ends; a count of
        // zero reads back as an empty list.
        parcel.writeInt(queues.size)
        queues.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // Queue entries are taken as read, without a null check
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Category {
                // Each !! on a string read throws NullPointerException if the parcel holds null at
                // that position.
                return Category(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        mutableListOf<Queue?>().apply {
                            // For example, a count of 3 makes the loop read three queue
                            // parcelables in a row before the category is built.
                            val listSize = parcel.readInt()

                            for (i in 0 until listSize) {
                                add(parcel.readParcelable(Category::class.java.classLoader))
                            }
                        } as List<Queue>
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
