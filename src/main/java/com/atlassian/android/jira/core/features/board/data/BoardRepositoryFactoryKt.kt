/*
 * Extension that chooses the repository from BoardInfo.isNextGen, sparing callers the flag lookup.
 */
@file:JvmName("BoardRepositoryFactoryKt")

package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.project.data.BoardInfo

fun BoardRepositoryFactory.getRepository(boardInfo: BoardInfo) = getRepository(boardInfo.isNextGen)
