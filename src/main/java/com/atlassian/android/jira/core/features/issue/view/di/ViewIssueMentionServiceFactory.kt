package com.atlassian.android.jira.core.features.issue.view.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import javax.inject.Inject

/**
 * Wraps an injected MentionServiceFactory in a ViewModel so one instance is kept as long as its
 * ViewModelStore owner retains it.
 */
internal class ViewIssueMentionServiceFactory @Inject constructor(val mentionServiceFactory: MentionServiceFactory) : ViewModel()
