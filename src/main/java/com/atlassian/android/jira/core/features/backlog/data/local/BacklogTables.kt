/*
 * String constants giving the table and column names that backlog cache queries are built from.
 * Several tables reuse the same column names (boardId, issueId, order), so the table constant
 * alone decides which table a query reads.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

/*
 * The backlog tables and columns that BacklogDao's queries name, as its generated implementation
 * names them.
 */

const val TABLE_BACKLOG = "backlog"
const val COL_BACKLOG_BOARD_ID = "boardId"
const val COL_BACKLOG_RECEIVED_DATE = "receivedDate"
const val COL_BACKLOG_ESTIMATION_FIELD_ID = "estimationFieldId"

const val TABLE_SPRINTS = "sprint"
/**
 * Sprints point at their board through originBoardId, not the boardId used by the other backlog
 * tables.
 */
const val COL_SPRINT_BOARD_ID = "originBoardId"

const val TABLE_BACKLOG_ISSUES_CROSS_REFS = "backlog_issues_x_ref"
const val COL_BACKLOGISSUE_BOARD_ID = "boardId"
const val COL_BACKLOGISSUE_ISSUE_ID = "issueId"
/**
 * Kept in backticks because ORDER is an SQL keyword, so every query that uses this name quotes it
 * correctly.
 */
const val COL_BACKLOGISSUE_ORDER = "`order`"

const val TABLE_BOARD_ISSUES_CROSS_REFS = "backlog_board_issues_x_ref"
const val COL_BOARDISSUE_ISSUE_ID = "issueId"
const val COL_BOARDISSUE_ORDER = "`order`"

const val TABLE_BOARD_SPRINTS_CROSS_REFS = "board_sprints_x_ref"
const val COL_BOARDSPRINT_ORDER = "`order`"

const val TABLE_SPRINT_ISSUES_CROSS_REFS = "backlog_sprint_issues_x_ref"
const val COL_SPRINTISSUE_SPRINT_ID = "sprintId"
const val COL_SPRINTISSUE_ISSUE_ID = "issueId"
const val COL_SPRINTISSUE_ORDER = "`order`"
