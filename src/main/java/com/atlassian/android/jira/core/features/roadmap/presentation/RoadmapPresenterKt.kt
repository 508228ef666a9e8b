/*
 * Bundle extension properties, each delegated to a typed state helper, for the creating flag, the
 * selected issue and the roadmap destination id.
 */
@file:JvmName("RoadmapPresenterKt")

package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle
import java.util.UUID

internal var Bundle.isCreating by BooleanState()

internal var Bundle.selectedIssue by StringState()

internal var Bundle.roadmapDestinationId: UUID? by UUIDState()
