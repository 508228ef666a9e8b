/*
 * Converts a DbFieldOrder to and from a JSON text column for SQLDelight, using the shared Gson
 * instance so the stored layout follows the data class property names.
 */
@file:JvmName("DbFieldOrderKt")

package com.atlassian.android.jira.core.features.issue.view.screen.data.local

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.base.di.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * For DbFieldOrder use an adapter that will simply String-ify it with Gson.
 */
val dbFieldOrderAdapter = object : ColumnAdapter<DbFieldOrder, String> {
    // Built once and reused by both decode and encode.
    val dbFieldOrderType: Type = object : TypeToken<DbFieldOrder>() {}.type

    override fun decode(databaseValue: String): DbFieldOrder =
        gson.fromJson<DbFieldOrder>(databaseValue, dbFieldOrderType)

    override fun encode(value: DbFieldOrder): String = gson.toJson(value, dbFieldOrderType)
}
