/*
 * Implements PrefetchBoardUseCaseAsync with no dependencies, so Dagger builds it without inputs.
 */
package com.atlassian.jira.feature.board.impl.domain

import com.atlassian.jira.feature.board.domain.PrefetchBoardUseCaseAsync
import javax.inject.Inject

class PrefetchBoardUseCaseAsyncImpl @Inject constructor() : PrefetchBoardUseCaseAsync
