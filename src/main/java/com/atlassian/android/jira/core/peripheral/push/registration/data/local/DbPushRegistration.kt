/*
 * One row of the push registration table, with one field per column in the order the queries read
 * and bind them.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local

data class DbPushRegistration(
        val registrationId: String,
        val userId: String,
        val isDirty: Boolean,
        val token: String,
        val restUrl: String,
        val lastActivityDate: String,
        val privateUrl: String
)
