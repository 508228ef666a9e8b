/*
 * Holds content comparison helpers for incidents and a generic, order-sensitive list comparison
 * that takes a pairwise predicate.
 */
@file:JvmName("ExtentsionsKt")

package com.atlassian.android.jira.core.features.issue.common.field.incidents.data

import com.atlassian.android.jira.core.incidents.domain.Incident

/**
 * Compares nine fields one by one, so two incidents match on content regardless of how Incident
 * itself defines equality.
 */
fun Incident.equalContent(incident: Incident) =
    this.id == incident.id &&
        this.key == incident.key &&
        this.priority == incident.priority &&
        this.message == incident.message &&
        this.link == incident.link &&
        this.service == incident.service &&
        this.team == incident.team &&
        this.status == incident.status &&
        this.createdAt == incident.createdAt

/**
 * Lists match only with equal size and a predicate that holds for every pair at the same index;
 * two empty lists match, and reordered lists do not.
 */
fun <T> List<T>.equalsTo(another: List<T>, predicate: (T, T) -> Boolean): Boolean {
    if (this.size != another.size) {
        return false
    }
    this.forEachIndexed { index, t ->
        if (!predicate(t, another[index])) {
            return false
        }
    }
    return true
}
