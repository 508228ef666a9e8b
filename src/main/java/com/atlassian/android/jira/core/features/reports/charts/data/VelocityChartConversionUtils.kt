/*
 * Converts velocity data from REST shapes into domain models or database rows, and from database
 * rows into domain models. Each top-level converter walks down to sprints and to stat entries, and
 * stat entries go down to their two ValueText halves. Map keys pass through unchanged. REST input
 * takes lastUpdated from the caller, while database input keeps its stored value.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import com.atlassian.android.jira.core.features.reports.charts.data.local.DbSprint
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbValueText
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbVelocity
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbVelocityStatEntry
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestSprint
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestValueText
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestVelocity
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestVelocityStatEntry

import org.joda.time.DateTime

/**
 * Only the map values are converted and the Long keys stay as they are, so lookups by key still
 * match. lastUpdated comes from the argument, not from the response.
 */
fun RestVelocity.toModel(lastUpdated: DateTime) = Velocity(
    sprints = this.sprints.map { it.toModel() },
    velocityStatEntries = this.velocityStatEntries.mapValues { (_, restEntry) -> restEntry.toModel() },
    lastUpdated = lastUpdated
)

/**
 * A null goal becomes an empty string because Sprint.goal is non-null.
 */
fun RestSprint.toModel() = Sprint(
    id = id,
    sequence = sequence,
    name = name,
    state = state,
    linkedPagesCount = linkedPagesCount,
    goal = goal ?: ""
)

fun RestVelocityStatEntry.toModel() = VelocityStatEntry(
    estimated = estimated.toModel(),
    completed = completed.toModel()
)

fun RestValueText.toModel() = ValueText(
    value = value,
    text = text
)

/**
 * Builds the database form with the same field mapping and null-goal rule as the REST toModel
 * path.
 */
fun RestVelocity.toDb(lastUpdated: DateTime) = DbVelocity(
    sprints = this.sprints.map { it.toDb() },
    velocityStatEntries = this.velocityStatEntries.mapValues { (_, restEntry) -> restEntry.toDb() },
    lastUpdated = lastUpdated
)

fun RestSprint.toDb() = DbSprint(
    id = id,
    sequence = sequence,
    name = name,
    state = state,
    linkedPagesCount = linkedPagesCount,
    goal = goal ?: ""
)

fun RestVelocityStatEntry.toDb() = DbVelocityStatEntry(
    estimated = estimated.toDb(),
    completed = completed.toDb()
)

fun RestValueText.toDb() = DbValueText(
    value = value,
    text = text
)

/**
 * This converter takes no timestamp parameter, because lastUpdated is read from the stored row and
 * the model keeps the cached refresh time.
 */
fun DbVelocity.toModel() = Velocity(
    sprints = this.sprints.map { it.toModel() },
    velocityStatEntries = this.velocityStatEntries.mapValues { (_, restEntry) -> restEntry.toModel() },
    lastUpdated = lastUpdated
)

fun DbSprint.toModel() = Sprint(
    id = id,
    sequence = sequence,
    name = name,
    state = state,
    linkedPagesCount = linkedPagesCount,
    goal = goal
)

fun DbVelocityStatEntry.toModel() = VelocityStatEntry(
    estimated = estimated.toModel(),
    completed = completed.toModel()
)

fun DbValueText.toModel() = ValueText(
    value = value,
    text = text
)
