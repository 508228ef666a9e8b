/*
 * Represents a field value shown in issue history as one of a closed set of variants: a plain
 * value, an assignee with an avatar, a priority with an icon, a status with a category id, a list
 * of responders, or a worklog marker that carries no data. Each variant is Parcelable on its own.
 * It writes its properties to the parcel in a fixed order and rebuilds them through its own
 * CREATOR in exactly that order, so adding or reordering a property means changing the Parcel
 * constructor and writeToParcel together.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder

/**
 * Sealed, so code that switches over history values can be exhaustive over the variants declared
 * here.
 */
sealed class HistoryValue : Parcelable {

    data class GenericValue(
        val formattedValue: String?,
        val value: String?,
    ) : HistoryValue() {

        /**
         * Reads the two strings by position, formattedValue first and then value, matching
         * writeToParcel; either may come back null.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(formattedValue)
            parcel.writeString(value)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GenericValue> {
                override fun createFromParcel(parcel: Parcel): GenericValue = GenericValue(parcel)

                override fun newArray(size: Int): Array<GenericValue?> = arrayOfNulls(size)
            }
        }
    }

    data class AssigneeValue(
        val formattedValue: String?,
        val value: String?,
        val avatarUrl: String?,
    ) : HistoryValue() {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(formattedValue)
            parcel.writeString(value)
            parcel.writeString(avatarUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AssigneeValue> {
                override fun createFromParcel(parcel: Parcel): AssigneeValue = AssigneeValue(parcel)

                override fun newArray(size: Int): Array<AssigneeValue?> = arrayOfNulls(size)
            }
        }
    }

    data class PriorityValue(
        val formattedValue: String?,
        val value: String?,
        val absoluteIconUrl: String?
    ) : HistoryValue() {

        constructor(parcel: Parcel) : this(
            formattedValue = parcel.readString(),
            value = parcel.readString(),
            absoluteIconUrl = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(formattedValue)
            parcel.writeString(value)
            parcel.writeString(absoluteIconUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PriorityValue> {
            override fun createFromParcel(parcel: Parcel) = PriorityValue(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PriorityValue>(size)
        }
    }

    data class StatusValue(
        val formattedValue: String?,
        val value: String?,
        val categoryId: Int,
    ) : HistoryValue() {

        /**
         * categoryId is a non-null Int read with readInt, so unlike the string fields around it
         * there is no null case to carry.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(formattedValue)
            parcel.writeString(value)
            parcel.writeInt(categoryId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StatusValue> {
                override fun createFromParcel(parcel: Parcel): StatusValue = StatusValue(parcel)

                override fun newArray(size: Int): Array<StatusValue?> = arrayOfNulls(size)
            }
        }
    }

    data class ResponderValue(
        val responders: List<Responder>?
    ) : HistoryValue() {

        // A leading 0 marks a null list; otherwise the size follows, then each responder.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                // The size is present only when the flag was nonzero; for a list of 3, the parcel
                // holds 1, then 3, then three responders.
                val size = parcel.readInt()
                val list = ArrayList<Responder>(size)
                for (index in 0 until size) {
                    // Each responder consumes exactly what its own writeToParcel produced, so the
                    // loop stays aligned only while Responder writes and reads symmetrically.
                    list.add(Responder.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val responders = responders
            if (responders == null) {
                parcel.writeInt(0)
            } else {
                // The 1 is the non-null marker the constructor tests; an empty list writes 1 then
                // 0 and reads back as an empty list, not as null.
                parcel.writeInt(1)
                parcel.writeInt(responders.size)
                for (responder in responders) {
                    responder.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ResponderValue> {
                override fun createFromParcel(parcel: Parcel): ResponderValue =
                    ResponderValue(parcel)

                override fun newArray(size: Int): Array<ResponderValue?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with no properties, so every worklog history value is the same instance.
     */
    object WorklogValue : HistoryValue() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one placeholder int, which createFromParcel reads and discards, keeping both
            // sides in step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WorklogValue> {
            override fun createFromParcel(parcel: Parcel): WorklogValue {
                parcel.readInt()
                // Returns the existing object rather than a new instance, so identity and equality
                // checks against WorklogValue still hold after unparcelling.
                return WorklogValue
            }

            override fun newArray(size: Int): Array<WorklogValue?> = arrayOfNulls(size)
        }
    }
}
