/*
 * A single change entry in an issue's history, with actor, old and new values, when it happened
 * and when it was received. It expires a fixed time after receipt and can be passed as a
 * Parcelable, with CREATOR reading fields in the exact order writeToParcel writes them.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class HistoryItem(
    val id: String,
    val issueId: Long?,
    val actor: HistoryUser?,
    val from: HistoryValue?,
    val to: HistoryValue?,
    val timestamp: DateTime,
    val i18nDescription: String,
    val receivedDate: DateTime = DateTime.now(),
    val isAllActivityItem: Boolean = false
) : Expirable, Parcelable {

    /**
     * The type is taken from the old value, or from the new value when the old one is null; for
     * example, a null from and a StatusValue to give STATUS.
     */
    val historyItemType: HistoryItemType
        get() = getType(from ?: to)

    /**
     * True once strictly more than DEFAULT_EXPIRY milliseconds have passed from receipt to
     * dateTime; a dateTime before receivedDate gives a negative duration, so the item is not
     * expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        return Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
    }

    private fun getType(historyValue: HistoryValue?) = when (historyValue) {
        is HistoryValue.GenericValue -> HistoryItemType.GENERIC
        is HistoryValue.AssigneeValue -> HistoryItemType.ASSIGNEE
        is HistoryValue.PriorityValue -> HistoryItemType.PRIORITY
        is HistoryValue.StatusValue -> HistoryItemType.STATUS
        is HistoryValue.ResponderValue -> HistoryItemType.RESPONDER
        // WorklogValue is matched by equality rather than by type, so it is a single object. Null
        // or any value not listed here falls to GENERIC.
        HistoryValue.WorklogValue -> HistoryItemType.WORKLOG
        else -> HistoryItemType.GENERIC
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        // Presence flags come before issueId and actor so null can be told apart from a real value
        // when reading.
        if (issueId == null) writeInt(0) else {
            writeInt(1)
            writeLong(issueId)
        }
        if (actor == null) writeInt(0) else {
            writeInt(1)
            actor.writeToParcel(this, flags)
        }
        // writeParcelable records null itself, so from and to need no separate flag.
        writeParcelable(from, flags)
        writeParcelable(to, flags)
        writeSerializable(timestamp)
        writeString(i18nDescription)
        // receivedDate is written too, so an item read back keeps its original expiry instead of
        // restarting from now.
        writeSerializable(receivedDate)
        writeInt(if (isAllActivityItem) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItem> = object : Parcelable.Creator<HistoryItem> {
            // The actor test here is the reverse of the issueId test but means the same thing: 0
            // means null. The class loader of HistoryItem is used to resolve the HistoryValue
            // classes.
            override fun createFromParcel(parcel: Parcel) = HistoryItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) HistoryUser.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable<HistoryValue?>(HistoryItem::class.java.classLoader),
                parcel.readParcelable<HistoryValue?>(HistoryItem::class.java.classLoader),
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<HistoryItem>(size)
        }
    }
}
