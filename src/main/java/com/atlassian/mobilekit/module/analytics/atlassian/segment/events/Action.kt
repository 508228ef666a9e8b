package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

/**
 * What happened to which subject, e.g. "clicked" on "button"; id names the subject when known.
 */
data class Action(val name: String, val subject: String, val id: String?)
