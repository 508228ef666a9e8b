/*
 * Shows a PDF item in the media viewer by inflating its layout, wiring pagination and the bottom
 * bar, handing the root view to the MediaView, and then initialising the PdfDocumentView with the
 * item's file. A listener passed at init turns page changes into scroll events and the page
 * counter, page clicks into fullscreen toggles, and scale changes into zoom events. The fullscreen
 * hooks only hide or show file info in the bottom bar.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.view.LayoutInflater

import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerPdfBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.Reason
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
internal class DocumentPresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val fullscreenManager: FullscreenManager,
    override val mediaViewerItem: MediaViewerItem
) : MediaViewPresenter {

    /**
     * Inflated at construction without a parent, so every view exists before render runs.
     */
    private val binding: MediaservicesViewerPdfBinding = MediaservicesViewerPdfBinding.inflate(layoutInflater)
    private val pdfDocumentView: PdfDocumentView = binding.pdfDocumentView.pdfDocumentView

    /**
     * The view is handed to mediaView before PDF loading starts, and any Throwable from that
     * loading is rethrown as a ViewerException with cannotOpenPdf for this item.
     */
    override suspend fun render(mediaView: MediaView) {
        initPagination()

        binding.bottomBar.bindTo(mediaViewerItem)

        val view = binding.root
        mediaView.render(view)

        try {
            initRecyclerView()
        } catch (e: Throwable) {
            throw ViewerException(Reason.cannotOpenPdf, mediaViewerItem, e)
        }
    }

    override fun onFullscreenEnabled() {
        binding.bottomBar.fileInfoVisible = false
    }

    override fun onFullscreenDisabled() {
        binding.bottomBar.fileInfoVisible = true
    }

    private suspend fun initRecyclerView() {
        pdfDocumentView.init(
            mediaViewerItem.file,
            object : PdfDocumentViewListener {
                override fun onPageChanged(newPageNumber: Int, pageCount: Int) {
                    // Reports the page count rather than the new page number.
                    mediaViewerEvents.documentScrolled(mediaViewerItem, pageCount)
                    updatePage(newPageNumber)
                }

                override fun onPageClicked() {
                    fullscreenManager.toggleFullscreen()
                }

                // Equal scale factors report no event.
                override fun onPageZoomed(previousScaleFactor: Float, currentScaleFactor: Float) {
                    when {
                        previousScaleFactor < currentScaleFactor ->
                            mediaViewerEvents.zoomedIn(currentScaleFactor)
                        previousScaleFactor > currentScaleFactor ->
                            mediaViewerEvents.zoomedOut(currentScaleFactor)
                        else -> Unit
                    }
                }
            }
        )
    }

    /**
     * pageIndex is zero-based, so index 2 of 10 pages shows "3/10"; the label becomes visible only
     * after the first page change.
     */
    private fun updatePage(pageIndex: Int) {
        val text = "${pageIndex + 1}/${pdfDocumentView.pageCount}"
        // The text is built now, but applying it is posted to the root view's message queue.
        binding.root.post {
            binding.pagination.text = text
            binding.pagination.setVisible(true)
        }
    }

    private fun initPagination() {
        binding.pagination.setOnClickListener {
            // Each click both toggles the mini-page overview and reports the click with the
            // current page count.
            pdfDocumentView.toggleMiniPages()
            mediaViewerEvents.documentOverviewButtonClicked(mediaViewerItem, pdfDocumentView.pageCount)
        }
    }
}
