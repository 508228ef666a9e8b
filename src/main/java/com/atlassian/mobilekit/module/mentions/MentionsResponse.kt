package com.atlassian.mobilekit.module.mentions.rest

import com.atlassian.mobilekit.module.mentions.Mention

/**
 * The users a mention query found, in the order the service ranked them. It stands beside
 * [Mention], outside the rest folder, because that folder builds without the mention classes.
 */
data class MentionsResponse(val mentions: List<Mention>)
