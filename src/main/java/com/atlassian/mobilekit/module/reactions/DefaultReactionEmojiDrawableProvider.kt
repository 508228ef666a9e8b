/*
 * Turns an emoji ID into a drawable in two asynchronous steps: the repository fetches the emoji's
 * image path, then the image loader loads that path into a bitmap, which is wrapped with the
 * context's resources and handed to the caller.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class DefaultReactionEmojiDrawableProvider(
        private val repository: ReactionRepository,
        private val imageLoader: ImageLoader
) : ReactionEmojiDrawableProvider {

    override fun provideEmojiDrawable(context: Context, emojiId: String, callback: (Drawable?) -> Unit) {
        repository.fetchImageMetadata(emojiId, object : Callback<String> {
            override fun onSuccess(value: String) {
                imageLoader.load(context, value, object : ImageLoader.Callback<Bitmap?> {
                    override fun onLoaded(data: Bitmap?) {
                        // A null bitmap still yields a BitmapDrawable, so the callback receives an
                        // empty drawable rather than null.
                        callback(BitmapDrawable(context.resources, data))
                    }
                })
            }

            override fun onFailure(throwable: Throwable) {
            }
        })
    }
}
