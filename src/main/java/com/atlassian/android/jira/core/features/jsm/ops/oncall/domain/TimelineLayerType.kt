/*
 * Lists three layer kinds, Schedule, Override and Final, with no extra data.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

enum class TimelineLayerType {
    Schedule,
    Override,
    Final,
}
