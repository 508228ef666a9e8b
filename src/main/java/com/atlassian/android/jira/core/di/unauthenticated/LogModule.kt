package com.atlassian.android.jira.core.di.unauthenticated

import com.atlassian.android.jira.core.common.internal.util.error.MobilekitReportingTree
import com.atlassian.mobilekit.infrastructure.logging.DebugTree
import com.atlassian.mobilekit.infrastructure.logging.LogTree
import com.atlassian.mobilekit.infrastructure.logging.SafeLogTree

/**
 * Both this and UNSAFE_TREE are a DebugTree, so they log the same way; only PRODUCTION_TREE
 * differs.
 */
val SAFE_TREE: LogTree = DebugTree()

/**
 * This tree should only be used on non-production debug builds
 *
 * It's a [DebugTree] like the [SAFE_TREE] for now.
 */
val UNSAFE_TREE: LogTree = DebugTree()

/**
 * This tree should be used on production builds
 */
val PRODUCTION_TREE: SafeLogTree = MobilekitReportingTree()
