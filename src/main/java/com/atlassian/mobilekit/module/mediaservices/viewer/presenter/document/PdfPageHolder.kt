/*
 * Displays one PDF page item, showing a progress bar while the page renders and the rendered
 * bitmap once it is ready. The adapter calls reset and setSize before launching a render into
 * renderJob, then calls bindTo with the finished bitmap. renderJob starts as an idle Job, so the
 * first cancel does nothing.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerPdfPageBinding
import kotlinx.coroutines.Job

class PdfPageHolder(
    parent: ViewGroup,
    var renderJob: Job = Job()
) : BindingViewHolder<Bitmap, MediaservicesViewerPdfPageBinding>(parent, MediaservicesViewerPdfPageBinding::inflate) {

    private val imageView: ImageView = binding.imageView
    private val progressBar: ProgressBar = binding.progressBar

    fun setSize(pageSize: PageSize) = with(binding.root) {
        val newHeight = pageSize.height.toInt()
        // Compares against the view's current laid-out height and reassigns layout params only
        // when it differs, which avoids needless layout requests; width is left unchanged.
        if (height != newHeight) {
            layoutParams = layoutParams.apply {
                height = newHeight
            }
        }
    }

    override fun bindTo(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        imageView.isVisible = true
        progressBar.isVisible = false
    }

    fun reset() {
        imageView.setImageBitmap(null)
        imageView.isVisible = false
        progressBar.isVisible = true
    }
}
