/*
 * Room type converters that turn a DbIssue into JSON text and back, using one shared Gson
 * instance.
 */
package com.atlassian.android.jira.core.features.home.data

import androidx.room.TypeConverter
import com.atlassian.android.jira.core.base.di.gson as sharedGson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object DbRecentIssueConverter {

    /**
     * TypeToken yields the reflective Type that fromJson needs; it is built once and reused.
     */
    private val dbIssuesType: Type = object : TypeToken<DbIssue>() {}.type

    @TypeConverter
    @JvmStatic
    fun fromDbIssue(dbIssue: DbIssue): String {
        return sharedGson.toJson(dbIssue)
    }

    @TypeConverter
    @JvmStatic
    fun toDbIssue(json: String): DbIssue {
        return sharedGson.fromJson(json, dbIssuesType)
    }
}
