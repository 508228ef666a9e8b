package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

/**
 * Told what the reader does in a PDF: the page shown, a tap, a zoom.
 */
interface PdfDocumentViewListener {
    fun onPageChanged(newPageNumber: Int, pageCount: Int)
    fun onPageClicked()
    fun onPageZoomed(previousScaleFactor: Float, currentScaleFactor: Float)
}
