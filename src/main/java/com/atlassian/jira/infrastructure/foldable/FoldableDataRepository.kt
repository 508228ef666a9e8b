package com.atlassian.jira.infrastructure.foldable

/**
 * The fold state of the device, for the screens that lay out by it.
 */
interface FoldableDataRepository
