/*
 * Joins each Expand's value with commas, so a and b give a,b.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.expand

fun format(expandArray: List<Expand>): String = expandArray.joinToString(",") { it.value }

@JvmName("formatExtension")
fun List<Expand>.format(): String = format(this)
