package com.atlassian.mobilekit.module.mentions.rest

import com.atlassian.mobilekit.module.mentions.Mention

/**
 * The users a mention query found, in the order the service ranked them.
 */
data class MentionsResponse(val mentions: List<Mention>)
