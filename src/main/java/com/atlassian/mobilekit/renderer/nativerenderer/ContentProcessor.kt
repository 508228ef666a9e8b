/*
 * Turns a Content tree into Android views. processForViewAndBind records a render start, builds
 * the root view through processForViewAndBindNoAnalytics, and reports completion on the first draw
 * while the view is still alive. That method gives the root a HierarchyBinder, inflates the
 * binder's layout and binds the content into it. process copies the root, adds list nesting
 * levels, optionally splits it, and pairs each piece with a model and a new binder, choosing the
 * factory first from a per-type map and then from the visitor. CustomBinders picks expand and
 * media factories and otherwise falls back to its default, which is text.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

import com.atlassian.mobilekit.androidextensions.isActivityDestroyed
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentTraverse
import com.atlassian.mobilekit.module.editor.content.EmojigramCollectingTypeVisitor
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.FixedMarkupView
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.render.list.addListNestLevel

/**
 * A class which processes [Content] and converts it into a "visual" representation.
 */
@Suppress("UNCHECKED_CAST")
open class ContentProcessor(
    private val defaultBinderFactories: Type.Visitor<BinderFactory<*, *>, ContentProcessor> =
        CustomBinders(TextBinderFactory()),
    private var analyticsTracker: RendererAnalyticsTracker? = null,
    private val mediaServicesConfiguration: MediaServicesConfiguration? = null,
    private val imageService: ImageService? = null,
    private val metadataService: MetadataService? = null
) {
    /**
     * When this is null, getSplittedContents treats the whole content as a single piece.
     */
    private var splitter: Splitter? = null

    /**
     * Per-type overrides; getBinderForContent checks this map before asking
     * defaultBinderFactories.
     */
    private val binderFactories = HashMap<Type, BinderFactory<*, *>>()

    companion object

    interface Splitter {
        fun split(content: Content): List<Content>
    }

    /**
     * The binder's model type matches the model's type, which lets the pair be bound without
     * another conversion.
     */
    class Holder<V : View, M> constructor(val content: M, val binder: Binder<V, M>)

    /**
     * A factory that converts [Content] into a model of class [M] and creates
     * the [Binder] that binds such a model to the view [V].
     */
    interface BinderFactory<V : View, M> {
        fun convertToModel(content: Content): M
        fun createBinder(): Binder<V, M>
    }

    /**
     * Uses the Content itself as the model, so subclasses only have to supply createBinder.
     */
    abstract class BaseContentBinderFactory<V : View> : BinderFactory<V, Content> {
        override fun convertToModel(content: Content): Content {
            return content
        }
    }

    /**
     * Interface to allow common access to Content.
     */
    interface ContentSupplier {
        val wrappedContent: Content

        companion object {
            /**
             * Adapts a plain Content so it can be passed to binders such as BaseTextBinder that
             * expect a ContentSupplier.
             */
            fun wrap(content: Content): ContentSupplier = object : ContentSupplier {
                override val wrappedContent: Content = content
            }
        }
    }

    class BaseTextBinder<V : View, T : ContentSupplier> : Binder<V, T> {
        @LayoutRes
        override val viewType: Int = R.layout.text_content

        /**
         * Turns off click, long-click and context-click on the view, then marks the content's
         * emojigrams as enlarged.
         */
        override fun bind(model: T, view: V, renderer: Renderer) {
            with(view) {
                isClickable = false
                isLongClickable = false
                isContextClickable = false
            }
            processEmojigrams(model.wrappedContent)
        }

        private fun processEmojigrams(content: Content?) {
            val emojigramCollector = EmojigramCollectingTypeVisitor()
            val traverse = ContentTraverse(
                emojigramCollector,
                ContentTraverse.AndPredicate()
            )
            // Elements are marked only when the traversal returns true; null content marks
            // nothing.
            if (content != null && traverse.traverse(content)) {
                emojigramCollector.collectedContent.forEach {
                    it.edit().markEnlarged(true)
                }
            }
        }
    }

    private class TextBinder : Binder<FixedMarkupView, Content> {
        override val viewType: Int
            get() = wrapped.viewType

        private val wrapped = BaseTextBinder<FixedMarkupView, ContentSupplier>()
        override fun bind(model: Content, view: FixedMarkupView, renderer: Renderer) {
            // Task and decision items and lists get no extra line spacing and a spacing multiplier
            // of 1.
            if (model.type == Type.TASKITEM || model.type == Type.TASKLIST ||
                model.type == Type.DECISIONITEM || model.type == Type.DECISIONLIST) {
                view.setLineSpacing(0F, 1F)
            }
            // This runs before renderer.from so that the enlarged flags on emojigrams are already
            // set when the model is rendered into text.
            wrapped.bind(ContentSupplier.wrap(model), view, renderer)
            val spannable = SpannableStringBuilder()
            renderer.from(spannable, model)
            view.bindToSpannableStringBuilder(spannable)
            // Selection is only ever switched on here, and only when the renderer config allows
            // it.
            if (renderer.nativeRendererConfig.isTextSelectable) {
                view.setTextIsSelectable(true)
            }
        }
    }

    class CustomBinders(val def: BinderFactory<*, *>) : Type.Visitor<BinderFactory<*, *>, ContentProcessor> {
        override fun visit(type: Type, param: ContentProcessor): BinderFactory<*, *> {
            return when {
                type == Type.EXPAND -> expandView()
                type == Type.MEDIAGROUP || type == Type.MEDIASINGLE -> {
                    when {
                        // Media needs all three services. If any of them is missing, an error is
                        // logged and the content is bound with def instead.
                        param.mediaServicesConfiguration != null && param.imageService != null && param.metadataService != null -> {
                            mediaGroup(param, param.mediaServicesConfiguration, param.imageService, param.metadataService)
                        }
                        else -> {
                            Sawyer.safe.e("NativeRendererContentProcessor", "Error rendering media")
                            def
                        }
                    }
                }
                else -> def
            }
        }

        private fun mediaGroup(
            processor: ContentProcessor,
            configuration: MediaServicesConfiguration,
            imageService: ImageService,
            metadataService: MetadataService
        ): BinderFactory<*, *> {
            // Each call creates a new factory whose binders share the given processor and
            // services.
            return object : BaseContentBinderFactory<LinearLayout>() {
                override fun createBinder(): Binder<LinearLayout, Content> {
                    return MediaGroupBinder(processor, configuration, imageService, metadataService)
                }
            }
        }
        private fun expandView(): BinderFactory<*, *> {
            return object : BaseContentBinderFactory<ExpandView>() {
                override fun createBinder(): Binder<ExpandView, Content> {
                    return ExpandBinder()
                }
            }
        }
    }

    private class TextBinderFactory : BaseContentBinderFactory<FixedMarkupView>() {
        override fun createBinder(): Binder<FixedMarkupView, Content> = TextBinder()
    }

    /**
     * Process [Content] into a bound [View] and track the render in analytics.
     */
    fun processForViewAndBind(root: Content, renderer: Renderer, level: Int = 0): View {
        // The tracker is created once from the renderer's analytics context provider and reused on
        // later calls.
        if (analyticsTracker == null) {
            analyticsTracker = RendererAnalyticsTracker(renderer.analyticsContextProvider, PlatformType.NATIVE)
        }
        val tracker = analyticsTracker!!
        // The render start is always recorded, even when the early return below skips completion
        // tracking.
        tracker.trackRenderStart(root)
        val rootView = processForViewAndBindNoAnalytics(root, renderer, level)

        // If the activity is already destroyed or the observer is dead, the view is returned with
        // no draw listener attached.
        if (rootView.context.isActivityDestroyed() || !rootView.viewTreeObserver.isAlive) return rootView

        rootView.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            // Guards against repeated draws, so trackRenderComplete fires at most once per
            // listener.
            private var invoked = false
            override fun onDraw() {
                if (invoked) {
                    return
                }
                // Returning here leaves invoked false, so a later draw can still report
                // completion.
                if (rootView.context.isActivityDestroyed() || !rootView.viewTreeObserver.isAlive) {
                    // View is destroyed - skip tracking
                    return
                }

                invoked = true
                tracker.trackRenderComplete()
                // Removal is posted because ViewTreeObserver does not allow an OnDrawListener to
                // be removed while onDraw is being dispatched.
                rootView.post {
                    rootView.viewTreeObserver.removeOnDrawListener(this)
                }
            }
        })
        return rootView
    }

    /**
     * Output keeps the splitter's order. Every piece gets a new binder from its factory, even when
     * several pieces share a type.
     */
    internal fun process(root: Content): List<Holder<*, *>> {
        val r = Content(root)
        val output = ArrayList<Holder<*, *>>()

        addListNestLevel(r)
        getSplittedContents(r).forEach {
            output.add(getHolder(it, getBinderForContent(it)))
        }
        return output
    }

    /**
     * The root is always bound by a HierarchyBinder, whatever its type, and carries the caller's
     * nesting level.
     */
    private fun processForView(content: Content, level: Int): Holder<ViewGroup, Content> {
        return Holder(content, HierarchyBinder(this, level))
    }

    internal fun bindText(content: Content, view: FixedMarkupView, renderer: Renderer) {
        // A new TextBinder is built for each call, so no binder state is kept between calls.
        val binder = TextBinder()
        binder.bind(content, view, renderer)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun processForViewAndBindNoAnalytics(root: Content, renderer: Renderer, level: Int): View {
        val processed = processForView(root, level)
        val binder = processed.binder
        // With a null parent the inflated root gets no layout params from its parent. The cast
        // below expects the layout's root to be a ViewGroup.
        val view = LayoutInflater.from(renderer.context).inflate(binder.viewType, null, false)
        binder.bind(processed.content, view as ViewGroup, renderer)
        return view
    }

    private fun getSplittedContents(content: Content): List<Content> {
        // With no splitter, the content comes back as a one-element list.
        return splitter?.split(content) ?: listOf(content)
    }

    /**
     * The type parameters keep the model produced by convertToModel and the binder from
     * createBinder in agreement.
     */
    private fun <T : View, M> getHolder(content: Content, factory: BinderFactory<T, M>): Holder<T, M> =
        Holder(factory.convertToModel(content), factory.createBinder())

    private fun getBinderForContent(content: Content): BinderFactory<*, *> {
        // A map entry wins. For example, with no entry for Type.EXPAND, the visitor is asked and
        // CustomBinders returns the expand factory.
        return binderFactories[content.type] ?: defaultBinderFactories.visit(content.type, this)
    }

    /**
     * A binder knows how to take one instance of [M] and convert
     * it to something that is useable for the view [V].
     *
     * Each binder must know its view type, to allow for a view recycler pool to
     * provide the same view for the same [viewType].
     */
    interface Binder<V : View, M> {
        /**
         * This layout resource is what processForViewAndBindNoAnalytics inflates before calling
         * bind.
         */
        @get:LayoutRes
        val viewType: Int

        fun bind(model: M, view: V, renderer: Renderer)
    }
}
