/*
 * Compiles to class QuickAccessRepositoryKt, holding a file-private remote limit.
 */
@file:JvmName("QuickAccessRepositoryKt")

package com.atlassian.android.jira.core.features.home.tab.data.quickaccess

private const val REMOTE_LIMIT = 8
