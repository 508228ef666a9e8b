/*
 * Implements the fold state repository with no members, holding its coroutine scope.
 */
package com.atlassian.jira.infrastructure.foldable

import kotlinx.coroutines.CoroutineScope

class FoldableDataRepositoryImpl(
    private val coroutineScope: CoroutineScope
) : FoldableDataRepository
