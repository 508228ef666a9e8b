/*
 * Gives the HTML renderer images that AsyncDrawable loads from each source string, and passes the
 * optional Drawable.Callback to every drawable it creates. toImageFormat picks each image's
 * placeholder and its square pixel size.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.glideextensions.AsyncDrawable
import com.atlassian.mobilekit.glideextensions.ImageFormat
import com.atlassian.mobilekit.infrastructure.html.AtlasHtml
import com.atlassian.mobilekit.infrastructure.html.R
import org.xml.sax.Attributes

class GlideImageGetter(private val appContext: Context, private val callback: Drawable.Callback? = null) : AtlasHtml.ImageGetter {
    override fun getDrawable(source: String, attributes: Attributes?): Drawable? {
        return AsyncDrawable.load(source, source.toImageFormat(), appContext, callback)
    }

    fun String.toImageFormat(): ImageFormat {
        val res = appContext.resources
        // The test matches anywhere in the source. For example, "a/thumbnail/b" gets the small
        // placeholder, sized emoticon_size on both sides. All other sources get the large
        // placeholder at thumbnail_size.
        return if (this.contains("thumbnail")) { //is emoticon
            val size = res.getDimensionPixelSize(R.dimen.emoticon_size)
            ImageFormat(R.drawable.ic_placeholder_small, 0, size, size)
        } else {
            val size = res.getDimensionPixelSize(R.dimen.thumbnail_size)
            ImageFormat(R.drawable.ic_placeholder_large, 0, size, size)
        }
    }
}
