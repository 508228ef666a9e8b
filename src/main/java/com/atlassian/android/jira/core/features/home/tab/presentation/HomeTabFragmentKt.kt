/*
 * Request keys and fragment tags; being private, they can be used only from this file.
 */
@file:JvmName("HomeTabFragmentKt")

package com.atlassian.android.jira.core.features.home.tab.presentation

private const val VIEW_ISSUE_REQUEST_KEY = "home-tab-view-issue"

private const val CREATE_ISSUE_REQUEST_KEY = "home-tab-create-issue"

private const val FRAGMENT_TAG = "HomeFragmentTag"

private const val SPLIT_CONTAINER_TAG = "HomeSplitContainerTag"
