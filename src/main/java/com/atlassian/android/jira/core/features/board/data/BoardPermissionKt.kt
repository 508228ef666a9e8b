/*
 * Upper-snake string constants, one per BoardPermission; JvmName names the Java facade class.
 */
@file:JvmName("BoardPermissionKt")

package com.atlassian.android.jira.core.features.board.data

const val EDIT_BOARD_CONFIG = "EDIT_BOARD_CONFIG"
const val DELETE_ISSUE = "DELETE_ISSUE"
const val CREATE_ISSUE = "CREATE_ISSUE"
const val MANAGE_SPRINT = "MANAGE_SPRINT"
