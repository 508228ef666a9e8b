/*
 * Flattens each UpdatedItem in a list to its attribute map, keeping the list order.
 */
@file:JvmName("UpdatedItemKt")

package com.atlassian.android.jira.core.common.external.mobilekit.analytics

fun List<UpdatedItem>.asMap(): List<Map<String, String>> = map { it.asMap() }
