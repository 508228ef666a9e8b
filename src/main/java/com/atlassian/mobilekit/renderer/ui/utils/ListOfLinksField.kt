/*
 * Defines a closed set of value holders, each carrying one kind of payload (a string list, a flag,
 * a float, a single string, a list of nested parcelables, or an icon source with a label), and
 * hand-writes Android Parcelable support for each. Every variant's writeToParcel emits only its
 * payload, and its companion CREATOR reads the same fields back in the same order, so writer and
 * reader must change together. writeToParcel writes no variant marker itself, so a reader must
 * pick the matching CREATOR, or go through Parcel.writeParcelable and readParcelable, which record
 * the class name. The list-backed variants share one layout: an Int count followed by each
 * element's own writeToParcel output.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a when over ListOfLinksField can cover every variant without an else branch.
 */
sealed class ListOfLinksField : Parcelable {

    data class String(val data: List<kotlin.String>) : ListOfLinksField() {
        /**
         * Returning 0 declares that the parcelled contents hold no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList writes the list length and then each string, which
            // createStringArrayList below reads in the same order.
            parcel.writeStringList(data)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<String> = object : Parcelable.Creator<String> {
                override fun createFromParcel(parcel: Parcel): String {
                    // The non-null assertion throws if the parcel holds a null-list marker at this
                    // position rather than the list written above.
                    return String(parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<String?> {
                    // Gives back an array of the requested size filled with nulls, as the Creator
                    // contract expects.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Boolean(val data: kotlin.Boolean) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as an Int, 1 for true and 0 for false.
            parcel.writeInt(if (data) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Boolean> = object : Parcelable.Creator<Boolean> {
                override fun createFromParcel(parcel: Parcel): Boolean {
                    // Any non-zero Int reads as true, so the 1 written above comes back as true
                    // and 0 as false.
                    return Boolean(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Boolean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Number(val data: Float) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The float is written raw and read back with readFloat from the same slot.
            parcel.writeFloat(data)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Number> = object : Parcelable.Creator<Number> {
                override fun createFromParcel(parcel: Parcel): Number {
                    return Number(parcel.readFloat())
                }

                override fun newArray(size: Int): Array<Number?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Time(private val data: kotlin.String) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The string is written as-is. The matching read asserts non-null, so this round trip
            // depends on data never being null.
            parcel.writeString(data)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Time> = object : Parcelable.Creator<Time> {
                override fun createFromParcel(parcel: Parcel): Time {
                    // readString returns null only if a null was written here. The assertion turns
                    // that case into an exception instead of a Time holding null.
                    return Time(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Time?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Datetime(val data: kotlin.String) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Datetime> = object : Parcelable.Creator<Datetime> {
                override fun createFromParcel(parcel: Parcel): Datetime {
                    return Datetime(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Datetime?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Date(val data: kotlin.String) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Date> = object : Parcelable.Creator<Date> {
                override fun createFromParcel(parcel: Parcel): Date {
                    return Date(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Date?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Status(val statuses: List<com.atlassian.mobilekit.renderer.ui.utils.Status>) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count comes first so the reader knows how many elements follow. For two statuses
            // the parcel holds 2, then the first status's fields, then the second's.
            parcel.writeInt(statuses.size)
            // Each element writes its fields directly, with no class name in front, so the reader
            // must know the exact element type.
            statuses.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
                override fun createFromParcel(parcel: Parcel): Status {
                    // An empty list round-trips as a single 0, and the repeat below then runs zero
                    // times.
                    val size = parcel.readInt()
                    // The count sets the list's initial capacity. A negative value read from a
                    // misaligned parcel makes this constructor throw.
                    val list = ArrayList<com.atlassian.mobilekit.renderer.ui.utils.Status>(size)
                    repeat(size) {
                        // parcelableCreator from kotlinx.parcelize looks up the CREATOR of the
                        // reified element type. Each call consumes one element's fields, so the
                        // elements come back in their written order.
                        list.add(parcelableCreator<com.atlassian.mobilekit.renderer.ui.utils.Status>().createFromParcel(parcel))
                    }
                    return Status(list)
                }

                override fun newArray(size: Int): Array<Status?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class User(val userList: List<com.atlassian.mobilekit.renderer.ui.utils.User>) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This uses the same count-then-elements layout as the Status variant, so the User
            // creator below must read it the same way.
            parcel.writeInt(userList.size)
            userList.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                override fun createFromParcel(parcel: Parcel): User {
                    val size = parcel.readInt()
                    // The list is sized from the count just read, and that count also drives the
                    // loop that rebuilds each User in order.
                    val list = ArrayList<com.atlassian.mobilekit.renderer.ui.utils.User>(size)
                    repeat(size) {
                        list.add(parcelableCreator<com.atlassian.mobilekit.renderer.ui.utils.User>().createFromParcel(parcel))
                    }
                    return User(list)
                }

                override fun newArray(size: Int): Array<User?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Tag(val tags: List<com.atlassian.mobilekit.renderer.ui.utils.Tag>) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The tags are written as a count and then each Tag's own fields, in list order.
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
                override fun createFromParcel(parcel: Parcel): Tag {
                    val size = parcel.readInt()
                    val list = ArrayList<com.atlassian.mobilekit.renderer.ui.utils.Tag>(size)
                    repeat(size) {
                        // Each Tag is rebuilt by its own creator, reading exactly the fields that
                        // tags.forEach wrote.
                        list.add(parcelableCreator<com.atlassian.mobilekit.renderer.ui.utils.Tag>().createFromParcel(parcel))
                    }
                    return Tag(list)
                }

                override fun newArray(size: Int): Array<Tag?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Link(val links: List<com.atlassian.mobilekit.renderer.ui.utils.Link>) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The links use the same count-prefixed layout, which the Link creator below depends
            // on.
            parcel.writeInt(links.size)
            links.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
                override fun createFromParcel(parcel: Parcel): Link {
                    val size = parcel.readInt()
                    val list = ArrayList<com.atlassian.mobilekit.renderer.ui.utils.Link>(size)
                    repeat(size) {
                        // The creator reads the same number of Link elements that was written,
                        // keeping the parcel position aligned for whatever follows.
                        list.add(parcelableCreator<com.atlassian.mobilekit.renderer.ui.utils.Link>().createFromParcel(parcel))
                    }
                    return Link(list)
                }

                override fun newArray(size: Int): Array<Link?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class RichText(val plainText: kotlin.String) : ListOfLinksField() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the plain string is carried across the parcel.
            parcel.writeString(plainText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RichText> = object : Parcelable.Creator<RichText> {
                override fun createFromParcel(parcel: Parcel): RichText {
                    // Reads back the single string that writeToParcel wrote for plainText.
                    return RichText(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RichText?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Icon(val source: IconSource, val label: kotlin.String) : ListOfLinksField() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records IconSource's class name before its fields, so the concrete
            // subtype can be recreated on read. The label follows it.
            parcel.writeParcelable(source, flags)
            parcel.writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {
                override fun createFromParcel(parcel: Parcel): Icon {
                    // The reads follow the write order, source and then label. Icon's class loader
                    // is used to resolve the recorded IconSource class, and both reads are
                    // asserted non-null.
                    return Icon(
                        parcel.readParcelable(Icon::class.java.classLoader)!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Icon?> {
                    // As with the other variants, this returns a null-filled array sized for
                    // Parcel's array reads.
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
