package com.atlassian.mobilekit.module.mentions

import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse

import java.util.concurrent.Future

/**
 * Implementations need to provide a MentionsResponse in queryMentions() method
 */
interface MentionProvider {
    /**
     * Either the future or its response may be null.
     */
    fun queryMentions(query: String): Future<MentionsResponse?>?

    /**
     * @param query the search query
     * @return this default method just passes the `query` string along to the queryMentions method.
     */
    fun queryMentions(query: String, sessionId: String?): Future<MentionsResponse?>? {
        // The default drops sessionId.
        return queryMentions(query)
    }

    /**
     * Report usage of mention
     * @param userId the id of the mentioned user
     * @param sessionId optional session id
     */
    fun recordMention(userId: String, sessionId: String?) {
        // noop
    }

    /**
     * The default keeps no listener, so it is never invoked.
     */
    fun setMentionIdChangeListener(listener: () -> Unit) {
        // noop
    }

    /*
     * Sets the id of the container the mentions are used in
     */
    fun setContainerId(containerId: String?) {
        // Noop
    }

    /*
     * Sets the id of the object the mentions are used in
     */
    fun setObjectId(objectId: String?) {
        // Noop
    }
}
