/*
 * Holds the "allprojects" table name, the same string the DbUserProject entity declares.
 */
@file:JvmName("DbUserProjectKt")

package com.atlassian.android.jira.core.features.project.data.local

const val PROJECTS_TABLE = "allprojects"
