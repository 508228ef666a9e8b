package com.atlassian.mobilekit.module.emoji

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Where an emoji's image is read from: a bundled standard emoji from its resource, any other from
 * its image URI.
 */
class ImageUriVisitor : Type.TypeVisitor<Uri, ImageUriVisitor.Param> {

    class Param(val context: Context, val emoji: Emoji)

    override fun standard(parameter: Param): Uri {
        val drawable = parameter.emoji.drawable
        if (drawable == 0) return remote(parameter)
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(parameter.context.packageName)
            .appendPath(drawable.toString())
            .build()
    }

    override fun atlassian(parameter: Param): Uri = remote(parameter)

    override fun site(parameter: Param): Uri = remote(parameter)

    private fun remote(parameter: Param): Uri = Uri.parse(parameter.emoji.imageUri.orEmpty())
}
