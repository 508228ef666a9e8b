/*
 * Declares an annotation class with no parameters and no target or retention settings.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

annotation class RoadmapDisplayModeValues
