/*
 * Shows each page of a PDF as a RecyclerView item and renders pages to bitmaps off the main
 * thread. The constructor opens page 0 once, so an unreadable file fails when the adapter is
 * created. On bind, the holder is sized from the page's aspect ratio. A coroutine then renders the
 * page on the default dispatcher and hands the bitmap back on the main thread. All page access
 * goes through withPage, which locks the renderer because PdfRenderer allows only one open page at
 * a time.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfDocumentViewAdapter private constructor(
    private val context: Context,
    private val renderer: PdfRenderer
) : RecyclerView.Adapter<PdfPageHolder>(), CoroutineScope {

    private val layoutInflater = LayoutInflater.from(context)
    private val parentJob = Job()
    /**
     * Render jobs are children of parentJob, so cancelling it on detach stops all pending renders.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + parentJob

    /**
     * This is read at bind time, so items already shown change only after they are rebound.
     */
    var miniPages = false

    init {
        verifyCanOpenFirstPageOrThrow()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageHolder {
        return PdfPageHolder(parent)
    }

    override fun onBindViewHolder(holder: PdfPageHolder, position: Int) {
        val size = getPageSize(position)
        // Cancels any render still running for the holder's previous position, so a stale bitmap
        // cannot land in a reused holder.
        holder.renderJob.cancel()
        with(holder) {
            reset()
            setSize(size)
            renderJob = launch {
                val bitmap = withContext(Dispatchers.Default) {
                    renderPage(position, size)
                }
                holder.bindTo(bitmap)
            }
        }
    }

    override fun getItemCount() = renderer.pageCount

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling does not interrupt a render already running, so taking the lock makes close
        // wait for it.
        parentJob.cancel()
        runCatching {
            synchronized(renderer) { renderer.close() }
        }
    }

    private fun getPageSize(pageNumber: Int): PageSize = withPage(pageNumber) { page ->
        val width = context.resources.displayMetrics.widthPixels.toFloat().let {
            if (miniPages) it / 4 else it
        }
        // Pages are scaled to fill the width. For example, a 612x792 page on a 1080px screen gives
        // a scale of about 1.765 and a size of 1080x1397.6, and with miniPages set, the width
        // becomes 270.
        val scale = width / page.width
        PageSize(
            width = page.width * scale,
            height = page.height * scale
        )
    }

    internal fun renderPage(pageNumber: Int, pageSize: PageSize): Bitmap =
        withPage(pageNumber) {
            // The float size is truncated to whole pixels, and the page is drawn over white
            // because a new ARGB bitmap starts transparent.
            Bitmap.createBitmap(pageSize.width.toInt(), pageSize.height.toInt(), Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                it.render(this, null, null, RENDER_MODE_FOR_DISPLAY)
            }
        }

    // Failures while closing the page are ignored
    private fun <T> withPage(pageNumber: Int, block: (PdfRenderer.Page) -> T): T = synchronized(renderer) {
        // The page is captured before block runs, so finally can close it even if block throws; if
        // openPage itself fails, page stays null.
        var page: PdfRenderer.Page? = null
        try {
            block(renderer.openPage(pageNumber).also { page = it })
        } finally {
            runCatching { page?.close() }
        }
    }

    private fun verifyCanOpenFirstPageOrThrow() = withPage(0) {}

    companion object Factory {

        suspend fun create(context: Context, pdfFile: File): PdfDocumentViewAdapter = withContext(Dispatchers.IO) {
            val renderer = PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))
            try {
                PdfDocumentViewAdapter(context, renderer)
            } catch (e: Throwable) {
                // Closes the renderer if the first-page check fails, then rethrows the original
                // error.
                runCatching { renderer.close() }
                throw e
            }
        }

        /**
         * Unlike the suspend overload, this runs the first-page check on the calling thread and
         * does not close the renderer if that check fails.
         */
        fun create(context: Context, pdfRenderer: PdfRenderer) = PdfDocumentViewAdapter(context, pdfRenderer)
    }
}
