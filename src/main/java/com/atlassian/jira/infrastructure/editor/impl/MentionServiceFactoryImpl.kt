package com.atlassian.jira.infrastructure.editor.impl

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider

/**
 * The mention service of editors, over the app's mention repository.
 */
class MentionServiceFactoryImpl(mentionRepository: JiraMentionProvider) : MentionServiceFactory(mentionRepository)
