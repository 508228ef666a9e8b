/*
 * Builds a mention typeahead bound to the listener's editor view and that view's context, with a
 * provider the factory creates afresh on each call.
 */
package com.atlassian.android.jira.core.common.internal.util.jira

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.module.mentions.MentionTypeahead

fun TypeaheadListener.createMentionTypeAhead(
    mentionServiceFactory: MentionServiceFactory
): MentionTypeahead {
    return MentionTypeahead(
        editorView.context,
        editorView,
        mentionServiceFactory.createProvider()
    )
}
