/*
 * Orders items by responder name using compareValues; T is unchecked, so every item compared must
 * be a Responder.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder

/**
 * Compares two responders by their name.
 */
internal class ResponderNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // A non-Responder argument throws ClassCastException here.
        o1 as Responder
        o2 as Responder

        return compareValues(o1.name, o2.name)
    }
}
