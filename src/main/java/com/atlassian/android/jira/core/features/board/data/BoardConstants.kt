/*
 * String constants for one board type and two board-service module keys.
 */
package com.atlassian.android.jira.core.features.board.data

const val SIMPLE_BOARD_TYPE = "simple"

const val SOFTWARE_MODULE_KEY = "agile-mobile-board-service"

const val CORE_MODULE_KEY = "core-mobile-board-service"
