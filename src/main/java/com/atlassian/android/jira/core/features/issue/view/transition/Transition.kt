/*
 * Holds one workflow transition of an issue, with its target status and the screen's fields
 * arranged in groups. The fields are flattened out of the groups each time they are read, and the
 * status accessors just forward to status. Staleness is measured from receivedDate, which defaults
 * to the time the object is created.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.jira.feature.issue.view.transition.TransitionFieldGroup
import org.joda.time.DateTime
import org.joda.time.Duration

data class Transition(
    val id: Long,
    val name: String,
    val isScreenEnabled: Boolean,
    val global: Boolean,
    val initial: Boolean,
    val status: Status,
    val receivedDate: DateTime = DateTime(),
    val fieldGroups: List<TransitionFieldGroup> = emptyList(),
    val order: Int = 0
) : Expirable {

    /**
     * Recomputed on every access. For example, groups holding one field and two fields give a list
     * of three fields, in group order.
     */
    val fields: List<TransitionField> get() = fieldGroups.flatMap { it.fields }

    val statusColor get() = status.colorName
    val statusName get() = status.name
    val statusId get() = status.id

    /**
     * Expired only when strictly more than Expirable.DEFAULT_EXPIRY milliseconds have passed
     * between receipt and dateTime.
     */
    override fun expiredAt(dateTime: DateTime): Boolean =
        Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY

    // Equality ignores global, initial and receivedDate
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Transition
        // order is ignored as well. fieldGroups is compared only through its flattened fields, so
        // the same fields split into different groups still count as equal.
        return id == other.id &&
            isScreenEnabled == other.isScreenEnabled &&
            name == other.name &&
            status == other.status &&
            fields == other.fields
    }

    /**
     * Hashes exactly the properties that equals compares, so equal transitions get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (isScreenEnabled) 1 else 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + fields.hashCode()
        return result
    }
}
