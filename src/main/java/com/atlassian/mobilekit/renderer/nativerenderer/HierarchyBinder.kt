/*
 * Renders a content tree into a ViewGroup. The DOC root is only descended into; each of its
 * children goes to the ContentProcessor and, when that yields exactly one holder, is inflated,
 * bound and appended to the same group. Scrollable node types are wrapped in a
 * HorizontalScrollView. When maxHeightPx is nonzero, each appended view is measured and its height
 * plus a text margin is added to a total stored on the parent. Traversal then stops adding
 * siblings once that total passes maxHeightPx.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.renderer.widgets.MaxHeightLinearLayout

class HierarchyBinder(
    private val processor: ContentProcessor,
    private var maxHeightPx: Int) : ContentProcessor.Binder<ViewGroup, Content> {
    override val viewType: Int
        get() = R.layout.composite_content

    /**
     * Refreshed from resources on every bind and added to each measured child height.
     */
    private var textContentMarginPx: Int = 0

    override fun bind(model: Content, view: ViewGroup, renderer: Renderer) {
        textContentMarginPx = view.context.getDimenPixels(R.dimen.text_content_margin)

        // The group may hold views from an earlier bind, so they are removed before this model is
        // rendered.
        view.removeAllViews()

        (view as? MaxHeightLinearLayout)?.let {
            // The height total restarts at zero; otherwise the cut-off would count views that were
            // just removed.
            it.resetChildrenMeasuredHeight()
            it.maxHeight = maxHeightPx
        }

        traverse(model, view, renderer)
    }

    /**
     * @param currentGroup - the group the bound views are added to
     */
    private fun traverse(content: Content, currentGroup: ViewGroup, renderer: Renderer) {
        // Only DOC returns true. Any other node is bound by goInside and returns false, so the
        // walk goes no deeper than the root's direct children.
        if (goInside(content.type, content, currentGroup, renderer)) {
            content.content?.forEach { child ->
                // we are breaking the recursion once we have filled all that is needed
                if (currentGroup is MaxHeightLinearLayout && maxHeightPx > 0 &&
                    currentGroup.getChildrenMeasuredHeight() > maxHeightPx) {
                    return
                }
                traverse(child, currentGroup, renderer)
            }
        }
    }

    private fun goInside(
        type: Type?,
        content: Content,
        currentGroup: ViewGroup,
        renderer: Renderer
    ): Boolean = when (type) {
        Type.DOC -> true
        else -> {
            @Suppress("UNCHECKED_CAST")
            val listProcessed = processor.process(content) as List<ContentProcessor.Holder<View, Any>>
            // A node that maps to zero or to several holders gets no view at all.
            if (listProcessed.size == 1) {
                bind(listProcessed[0], currentGroup, renderer)
            }
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <V : View, M> bind(
        holder: ContentProcessor.Holder<V, M>,
        parent: ViewGroup,
        renderer: Renderer
    ) {
        val view = LayoutInflater.from(renderer.context)
            .inflate(holder.binder.viewType, parent, false) as V
        holder.binder.bind(holder.content, view, renderer)

        val node = holder.content as? Content
        // For scrollable types the bound view is placed in a horizontal scroll, and its layout
        // params are rewritten to wrap_content width with no bottom margin.
        val viewWrappedInScrollIfRequired =
            if (node?.type?.scrollable == true) {
                HorizontalScrollView(renderer.context).apply {
                    isHorizontalFadingEdgeEnabled = true
                    // A view narrower than the scroll, such as an empty code block, is widened to it
                    isFillViewport = true
                    addView(view)

                    // Inside the horizontal scroll the view should use wrap_content for its width
                    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        bottomMargin = 0
                    }.also {
                        view.layoutParams = it
                    }
                }
            } else {
                view
            }

        parent.addView(viewWrappedInScrollIfRequired)
        // track the measured height when a max height is set
        if (maxHeightPx != 0) {
            applyMaxHeight(view, parent)
        }
    }

    private fun applyMaxHeight(view: View, parent: ViewGroup) {
        val metrics = Resources.getSystem().displayMetrics
        // Measures at exactly the full display width with unbounded height, which gives the view's
        // natural height at screen width rather than at the parent's real width.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)

        // accumulate the measured height of each bound child on the parent
        (parent as? MaxHeightLinearLayout)?.addToChildrenMeasuredHeight(view.measuredHeight + textContentMarginPx)
    }
}
