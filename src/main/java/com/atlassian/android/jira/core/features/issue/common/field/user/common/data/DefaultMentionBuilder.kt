/*
 * Turns a RestUser into a Mention carrying a resized avatar URL, the account id, an empty
 * nickname, and the display name or an empty string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

import android.annotation.SuppressLint
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser
import com.atlassian.android.jira.core.common.internal.util.`object`.UriUtils
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.module.mentions.Mention
import okhttp3.HttpUrl.Companion.toHttpUrl

class DefaultMentionBuilder : MentionBuilder {

    @SuppressLint("RestrictedApi")
    override fun build(user: RestUser): Mention {
        // A user with no avatarUrl throws IllegalArgumentException here, and toHttpUrl throws the
        // same for a malformed URL, so one such user fails the whole mention query.
        val avatarUrl = requireNotNull(user.avatarUrl)

        val baseUri = avatarUrl.toHttpUrl()
        val uri = UriUtils.addOrReplaceSize(baseUri, ImageSize.RETINA_XXLARGE)

        return Mention(
                avatarUrl = uri.toString(),
                id = user.accountId,
                nickname = "",
                name = user.displayName ?: ""
        )
    }
}
