package com.atlassian.android.jira.core.peripheral.push.registration

/**
 * Gives each reason enum the string sent as its analytics reason attribute.
 */
interface Reason {
    val attributeValue: String
}
