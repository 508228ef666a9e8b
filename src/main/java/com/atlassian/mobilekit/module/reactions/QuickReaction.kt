/*
 * Pairs an emoji id with a drawable resource shown as a quick reaction.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.annotation.DrawableRes

class QuickReaction(val emojiId: String, @DrawableRes val resId :Int )
