/*
 * Holds a group's name and its self reference as non-null strings.
 */
package com.atlassian.android.common.account.model

data class RestUserGroups(val name: String, val self: String)
