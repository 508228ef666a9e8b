package com.atlassian.android.jira.core.features.board.data

/**
 * Each fetch or mutation has its own error event name, so their failures can be told apart.
 */
private const val EVENT_FETCH_NEXTGEN_BOARD_ERROR = "fetch_nextgen_board_error"

private const val EVENT_MUTATE_SET_SWIMLANE_STRATEGY_ERROR = "mutate_set_swimlane_strategy_error"

private const val EVENT_MUTATE_SET_USER_SWIMLANE_STRATEGY_ERROR = "mutate_set_user_swimlane_strategy_error"

private const val EVENT_MUTATE_ADD_COLUMN_ERROR = "mutate_add_column_error"

private const val EVENT_MUTATE_DELETE_COLUMN_ERROR = "mutate_delete_column_error"

private const val EVENT_MUTATE_RENAME_COLUMN_ERROR = "mutate_rename_column_error"

private const val EVENT_MUTATE_RANK_COLUMN_ERROR = "mutate_rank_column_error"

private const val EVENT_MUTATE_SET_COLUMN_LIMIT_ERROR = "mutate_set_column_limit_error"
