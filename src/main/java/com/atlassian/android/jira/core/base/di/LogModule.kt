/*
 * Declares three top-level log trees: two separate DebugTree instances and one
 * MobilekitReportingTree, each created once.
 */
package com.atlassian.android.jira.core.base.di

import com.atlassian.android.jira.core.common.internal.util.error.MobilekitReportingTree
import com.atlassian.mobilekit.infrastructure.logging.DebugTree
import com.atlassian.mobilekit.infrastructure.logging.LogTree

val SAFE_TREE: LogTree = DebugTree()
val UNSAFE_TREE: LogTree = DebugTree()
val PRODUCTION_TREE: MobilekitReportingTree = MobilekitReportingTree()
