/*
 * Loads the account avatar as a circle-cropped square bitmap, with the bundled profile drawable as
 * fallback. The account is read from the authenticated component on the caller's context. Both
 * image loads then run on the IO dispatcher.
 */
package com.atlassian.android.jira.core.features.profile

import android.content.Context
import android.graphics.Bitmap
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FetchAvatarUseCaseImpl @Inject constructor(
    private val authenticatedComponent: AuthenticatedComponent,
    @DefaultAppTheme
    private val context: Context
) : FetchAvatarUseCase {
    override suspend fun execute(): Bitmap {
        val updatedAccount = authenticatedComponent.account()
        val profilePicture = updatedAccount.profilePicture
        // One pixel size is used for both width and height, so the bitmap is always square.
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.key_line_xxlarge)

        // Glide's submit().get() blocks until the image is ready, so it runs on Dispatchers.IO and
        // not on the calling thread.
        return withContext(Dispatchers.IO) {
            // Any exception from loading the profile picture is caught here, and the default
            // drawable is returned in its place.
            runCatching {
                Glide.with(context)
                    .asBitmap()
                    .load(profilePicture)
                    .apply(RequestOptions.circleCropTransform())
                    .submit(imageSize, imageSize)
                    .get()
            }.getOrDefault(
                // falls back to the default profile drawable when the avatar can't be loaded
                Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.jira_ic_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .submit(imageSize, imageSize)
                    .get()
            )
        }
    }
}
