/*
 * A ViewSwitcher that fades between a loading container and a content container, both inflated
 * from its binding. Callers put content in with render and a loading view with renderLoadingOrGet,
 * then choose which container is shown with showView or showSpinner. Each of those calls showNext
 * only when the wanted container is not the current one.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher

import com.atlassian.mobilekit.module.mediaservices.extension.isGone
import com.atlassian.mobilekit.module.mediaservices.extension.setInvisible
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerMediaViewBinding

class MediaView(context: Context, attrs: AttributeSet) : ViewSwitcher(context, attrs) {
    private val binding: MediaservicesViewerMediaViewBinding
    init {
        binding = MediaservicesViewerMediaViewBinding.inflate(LayoutInflater.from(context), this)
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun render(view: View) {
        // a view that failed while rendering (a document the host can't open) gives way to the one rendered after it
        binding.container.removeAllViews()
        binding.container.addView(view)
    }

    /**
     * Builds the loading view only while the loading container is empty; later calls skip
     * viewCreator and return the first child already there, so one loading view is reused.
     */
    fun renderLoadingOrGet(viewCreator: () -> View): View {
        if (binding.loadingContainer.childCount == 0) {
            val view = viewCreator()
            binding.loadingContainer.addView(view)
            return view
        }
        return binding.loadingContainer.getChildAt(0)
    }

    fun showSpinnerAndClearView() {
        showSpinner()
        binding.container.removeAllViews()
    }

    fun showView() {
        // The current-view check makes repeated calls harmless: a second showView does not step
        // past the content container.
        if (currentView != binding.container) {
            showNext()
        }
    }

    fun showSpinner() {
        if (currentView != binding.loadingContainer) {
            showNext()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        // Children added as gone are turned invisible instead
        if (child.isGone()) {
            child.setInvisible(true)
        }
    }
}
