/*
 * Chooses the transition-options implementation for a board: the next-gen one only when the board
 * is next-gen and the config flag is on, otherwise the classic one.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject

class DefaultGetTransitionOptionsFactory @Inject constructor(
    configProvider: MobileConfigProvider,
    private val classicTransitionOptions: DefaultGetTransitionOptions,
    private val nextGenTransitionOptions: NextGenGetTransitionOptions
) : GetTransitionOptionsFactory {

    /**
     * Being a delegated property, this is read through the config provider's delegate every time
     * getTransitionOptions runs.
     */
    private val isUsingAgql by configProvider.isNextGenUsingAgql

    override fun getTransitionOptions(boardInfo: BoardInfo): GetTransitionOptions {
        return when {
            boardInfo.isNextGen && isUsingAgql -> nextGenTransitionOptions
            else -> classicTransitionOptions
        }
    }
}
