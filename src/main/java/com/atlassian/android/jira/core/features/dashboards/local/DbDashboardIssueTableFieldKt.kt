/*
 * Provides SQLDelight column adapters that keep structured dashboard values in text columns as
 * JSON, converting with one shared Gson instance. Each adapter's decode and encode use the same
 * cached reflection Type, so reading rebuilds exactly the shape that writing produced. Renaming
 * properties or enum constants in these classes changes the JSON, and rows already stored will no
 * longer match.
 */
@file:JvmName("DbDashboardIssueTableFieldKt")

package com.atlassian.android.jira.core.features.dashboards.local

import com.atlassian.android.jira.core.base.di.gson
import com.google.gson.reflect.TypeToken
import app.cash.sqldelight.ColumnAdapter

/**
 * TypeToken keeps the List element type, which erasure would otherwise lose, so Gson builds real
 * DbDashboardIssueTableField objects instead of generic maps.
 */
private val dbIssueTableFieldType = object : TypeToken<List<DbDashboardIssueTableField>>() {}.type
private val dbGadgetFieldType = object : TypeToken<List<DbGadgetField>>() {}.type
private val dbSortByType = object : TypeToken<DbSortBy>() {}.type
private val dbInfoType = object : TypeToken<DbInfo>() {}.type
private val dbPageInfoType = object : TypeToken<DbPageInfo>() {}.type

/**
 * Converts DbPageInfo, the cursor and next-page flag, not issue table fields.
 */
val dashboardIssueTableAdapter = object : ColumnAdapter<DbPageInfo, String> {
  override fun decode(databaseValue: String): DbPageInfo = gson
    .fromJson(databaseValue, dbPageInfoType)

  override fun encode(value: DbPageInfo): String = gson
    .toJson(value, dbPageInfoType)
}

val dashboardIssueTableFieldAdapter =
  object : ColumnAdapter<List<DbDashboardIssueTableField>, String> {
    override fun decode(databaseValue: String): List<DbDashboardIssueTableField> = gson
      .fromJson(databaseValue, dbIssueTableFieldType)

    override fun encode(value: List<DbDashboardIssueTableField>): String = gson
      .toJson(value, dbIssueTableFieldType)
  }

/**
 * Gadget field lists follow the same JSON pattern.
 */
val dashboardGadgetFieldAdapter =
  object : ColumnAdapter<List<DbGadgetField>, String> {
    override fun decode(databaseValue: String): List<DbGadgetField> = gson
      .fromJson(databaseValue, dbGadgetFieldType)

    override fun encode(value: List<DbGadgetField>): String = gson
      .toJson(value, dbGadgetFieldType)
  }

val dashboardSortByAdapter =
  object : ColumnAdapter<DbSortBy, String> {
    override fun decode(databaseValue: String): DbSortBy = gson
      .fromJson(databaseValue, dbSortByType)

    override fun encode(value: DbSortBy): String = gson
      .toJson(value, dbSortByType)
  }

val dashboardInfoAdapter =
  object : ColumnAdapter<DbInfo, String> {
    override fun decode(databaseValue: String): DbInfo = gson
      .fromJson(databaseValue, dbInfoType)

    override fun encode(value: DbInfo): String = gson
      .toJson(value, dbInfoType)
  }
