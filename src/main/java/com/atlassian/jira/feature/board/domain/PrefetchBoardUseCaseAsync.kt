package com.atlassian.jira.feature.board.domain

/**
 * Loads a board ahead of its screen, off the caller's thread, so that opening it finds it stored.
 */
interface PrefetchBoardUseCaseAsync
