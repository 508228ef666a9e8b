package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Failure is reported by passing null to the callback, not by throwing.
 */
interface ReactionEmojiDrawableProvider {
    /**
     * A [drawable][Drawable] should be returned to the given [callback] upon success else null.
     */
    fun provideEmojiDrawable(context: Context, emojiId: String, callback: (drawable: Drawable?) -> Unit)
}
