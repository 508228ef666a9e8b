package com.atlassian.android.jira.core.features.issue.reactions

import com.atlassian.mobilekit.module.reactions.ReactionResponse
import java.util.concurrent.ConcurrentHashMap

/**
 * The reactions last fetched for each request tag, so a reopened comment shows them before the
 * service answers. A null tag has no entry.
 */
class ReactionsCache {

    private val reactions = ConcurrentHashMap<String, List<ReactionResponse>>()

    fun get(tag: String?): List<ReactionResponse>? = tag?.let { reactions[it] }

    fun put(tag: String, value: List<ReactionResponse>) {
        reactions[tag] = value
    }
}
