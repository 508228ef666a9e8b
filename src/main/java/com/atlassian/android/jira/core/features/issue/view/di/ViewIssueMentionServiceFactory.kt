package com.atlassian.android.jira.core.features.issue.view.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory

/**
 * Stored as a ViewModel, so the mention factory survives for as long as the owning ViewModelStore
 * does.
 */
internal class ViewIssueMentionServiceFactory(val mentionServiceFactory: MentionServiceFactory) : ViewModel()
