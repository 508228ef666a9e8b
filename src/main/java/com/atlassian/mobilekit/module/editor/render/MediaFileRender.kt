/*
 * Renders a media file node as its id text under a clickable span; a click passes that id, as a
 * single FileLocator, to the handler's FilmstripItemListener. The span reads the listener on each
 * click, so the host can swap it at any time. DefaultFilmstripItemListener opens files in a
 * MediaViewer and links in a browser.
 */
package com.atlassian.mobilekit.module.editor.render

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.util.IntentUtils
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class MediaFileRender(
    renderer: BaseRenderer,
    private val handler: Handler
) : TypeRender(renderer) {
    override fun end(out: Editable, content: Content) {
        // Without attrs the id is empty, so both the appended text and the span's url are empty.
        val id = content.attrs?.let { it["id"].toString() } ?: ""
        out.append(id)
        super.end(out, content)
        out.setSpan(MediaFileSpan(id), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    /**
     * URLSpan is Parcelable, and this suppresses the lint check for a CREATOR field on this
     * subclass.
     */
    @SuppressLint("ParcelCreator")
    private inner class MediaFileSpan(id: String) : URLSpan(id) {
        /**
         * url is the id passed to the constructor, so a click opens a one-item list at index 0;
         * with no listener set, the click does nothing.
         */
        override fun onClick(widget: View) {
            handler
                .filmstripItemListener
                ?.openFiles(listOf(FileLocator(url)), 0)
        }
    }

    interface Handler {
        var filmstripItemListener: FilmstripItemListener?
    }

    class DefaultHandler(override var filmstripItemListener: FilmstripItemListener?) : Handler
    class DefaultFilmstripItemListener(private val context: Context, private val mediaViewer: MediaViewer?) :
        FilmstripItemListener {
        override fun openFiles(fileLocators: List<FileLocator>, defaultIndex: Int) {
            // With no MediaViewer the call is skipped and nothing opens.
            mediaViewer?.start(context, FileLocators(fileLocators, defaultIndex))
        }

        override fun openLink(link: Uri) {
            IntentUtils.openBrowser(context, link)
        }

    }
}
