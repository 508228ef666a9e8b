/*
 * A collapsible section made of a title row and a nested renderer that shows the expand node's
 * children. setUp must run first to fill the title and the child document and to attach the click
 * handler. Each click on the title flips expanded, shows or hides the child renderer, sets the
 * title's activated state and reports the new state to the analytics tracker. By default the
 * tracker is built from the analytics context provider found through the DI context.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.nativerenderer.databinding.ExpandViewBinding
import com.atlassian.mobilekit.servicelocator.ContextSearch

class ExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    private val analyticsTracker: RendererAnalyticsTracker =
        createAnalyticsTracker(context),
) : LinearLayout(context, attrs) {

    @VisibleForTesting
    val binding: ExpandViewBinding =
        ExpandViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts collapsed, and setUp does not reset it, so a view that is set up again keeps its
     * current state.
     */
    var expanded = false

    fun setUp(title: String, list: List<Content>?) {
        binding.expandViewTitle.text = title
        // A null list leaves whatever document the child renderer already had.
        list?.let { content ->
            binding.expandChildRenderer.content = Content.contentListToDocument(content)
        }
        bindExpandLogic()
    }

    private fun bindExpandLogic() {
        binding.expandViewTitle.setOnClickListener {
            expanded = !expanded
            binding.expandChildRenderer.visibility = if (expanded) VISIBLE else GONE
            binding.expandViewTitle.isActivated = expanded
            analyticsTracker.trackExpandToggled(expanded)
        }
    }

    private companion object {
        fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker {
            val provider: AnalyticsContextProvider? = ContextSearch
                .getDiContextAs(context, NativeRendererComponent::class.java)
                .analyticsContextProvider()
            return RendererAnalyticsTracker(provider, PlatformType.NATIVE)
        }
    }
}
