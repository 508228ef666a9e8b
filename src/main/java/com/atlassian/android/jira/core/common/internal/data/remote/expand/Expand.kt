package com.atlassian.android.jira.core.common.internal.data.remote.expand

/**
 * An entity a REST resource can expand; value is the name the resource's expand parameter takes.
 */
interface Expand {
    val value: String
}
