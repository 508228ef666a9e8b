/*
 * Feature areas that tag handled exceptions; toString gives the constant's name.
 */
package com.atlassian.android.jira.core.common.external.newrelic

enum class NewRelicLoggingDomain {
    ISSUE,
    BOARD,
    BOARD_NEXTGEN,
    SCREEN_RECORDING,
    RELEASES
}
