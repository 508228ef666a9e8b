/*
 * Holds the parsed body of an add or remove call; its reactions may be null.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.annotation.Keep

@Keep
class ModifyReactionsResponse(
        val containerAri: String,
        val ari: String,
        val reactions: List<ReactionResponse>?
)
