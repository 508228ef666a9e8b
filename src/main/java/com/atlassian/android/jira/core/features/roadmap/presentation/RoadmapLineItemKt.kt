/*
 * Integer view types that RoadmapLineItem subtypes pass to their base constructor.
 */
@file:JvmName("RoadmapLineItemKt")

package com.atlassian.android.jira.core.features.roadmap.presentation

internal const val VIEW_TYPE_ISSUE_CREATED = 1

internal const val VIEW_TYPE_ISSUE = 0
