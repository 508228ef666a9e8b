/*
 * Renders an image node as its src text carrying an image span. from() asks the Handler's image
 * getter for a drawable for that src. If there is none, it falls back to the handler's default
 * drawable, sized to its intrinsic width and height. It then appends the src string and spans it
 * from start to the new end of the output. DefaultHandler returns a fixed getter and a default
 * drawable, the system delete icon unless one is passed.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.span.VerticallyAlignedImageSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class ImageRender(renderer: BaseRenderer, private val handler: Handler): TypeRender(renderer) {

    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        val source = getSource(content)
        // The default is used when the getter is null or returns null; the !! throws if the
        // handler has no default either. Bounds are set only on the default drawable, and a
        // getter's drawable is used as returned.
        val drawable: Drawable = handler.getImageGetter()?.getDrawable(source) ?: handler.getDefaultDrawable()!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        out.append(source)
        out.setSpan(getImageSpan(source, drawable), start, out.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getImageSpan(s: String, drawable: Drawable) = VerticallyAlignedImageSpan(drawable, s)

    private fun getSource(content: Content): String {
        // Content without attrs throws here, and a missing "src" key becomes the text "null".
        val attrs = content.attrs!!
        return attrs["src"].toString()
    }


    class DefaultHandler(context: Context,
                         private val imageGetter: Html.ImageGetter?,
                         private val defaultDrawable: Drawable? = context.getDrawable(android.R.drawable.ic_delete)
                         )
            : Handler  {

        override fun getImageGetter(): Html.ImageGetter? =imageGetter

        override fun getDefaultDrawable(): Drawable? = defaultDrawable
    }

    /**
     * Supplies the drawables for ImageRender: an optional Html.ImageGetter keyed by the src
     * string, and a fallback drawable.
     */
    interface Handler {

        fun getImageGetter(): Html.ImageGetter?

        fun getDefaultDrawable(): Drawable?

    }

}
