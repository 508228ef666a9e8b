/*
 * Turns the worklog author User into a JSON string and back with the shared Gson instance, so Room
 * can keep it in a single text column.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.di.gson

internal object DbWorklogTypeConverters {

    @JvmStatic
    fun fromUser(value: User): String {
        return gson.toJson(value)
    }

    @JvmStatic
    fun toUser(value: String): User {
        return gson.fromJson(value, User::class.java)
    }
}
