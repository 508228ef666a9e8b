/*
 * Converts editor Content into Android spanned text and converts spanned text back into a
 * DocumentBuilder paragraph. Rendering looks up a RenderFactory for the content's Type. A factory
 * registered through registerFor wins over the defaults built from the shared handler, and the
 * UNKNOWN render takes over when rendering throws. The reverse path, append, splits a Spanned into
 * holders: mention and emoji spans sorted by position, with the gaps filled by text and hard-break
 * holders cut at mark, URL-span and newline boundaries. Each holder then becomes Content in one
 * paragraph. The registered factory map serves both directions and also picks the paragraph
 * wrapper.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.StrictLifecycleCoroutineScope
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.directory.UserDirectoryServiceImpl
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.RenderFactoryVisitor
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.WeightSpan
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class Renderer private constructor(
    private val lifecycleOwner: LifecycleOwner?,
    context: Context,
    internal val analyticsContextProvider: AnalyticsContextProvider?,
    handler: NativeRendererRendersHandler,
) : BaseRenderer(context), NativeRendererRendersHandler by handler {
    /**
     * Builds the handler from defaults. A profile fetcher factory exists only when a cloud config
     * is given and the mention profile-card option is enabled. The lifecycle owner is the resolved
     * activity, or else the context, whichever implements LifecycleOwner. The scope follows that
     * owner, or without one is a standalone main-thread scope.
     */
    constructor(
        context: Context,
        imageGetter: Html.ImageGetter? = null,
        emojiGetter: EmojiGetter? = null,
        analyticsContextProvider: AnalyticsContextProvider? = null,
        cloudConfig: CloudConfig? = null,
        nativeRendererConfig: NativeRendererConfig = NativeRendererConfig(),
        profileFetcherFactory: ProfileFetcherFactory? =
            cloudConfig
                ?.takeIf { nativeRendererConfig.isShowProfileCardWhenMentionClickedEnabled }
                ?.let {
                    object : ProfileFetcherFactory {
                        override fun createProfileFetcher() = ProfileFetcher.getFrom(UserDirectoryServiceImpl(it))
                    }
                },
        lifecycleOwner: LifecycleOwner? = (context.resolveActivity() ?: context) as? LifecycleOwner,
        scope: CoroutineScope =
            lifecycleOwner?.let { StrictLifecycleCoroutineScope(it) }
                ?: DefaultSmartLinkCoroutineScope(),
        mediaViewer: MediaViewer? = null,
    ) : this(
        lifecycleOwner,
        context,
        analyticsContextProvider,
        NativeRendererRendersHandler(
            context,
            imageGetter,
            emojiGetter,
            cloudConfig,
            nativeRendererConfig,
            profileFetcherFactory,
            scope,
            mediaViewer,
        ),
    )

    /**
     * Fallback factories for any type with no registered override; they share the delegated
     * handler and the analytics provider.
     */
    private val defaultFactories = RenderFactoryVisitor(handler, analyticsContextProvider)

    /**
     * Overrides keyed by Type; registering the same type again replaces the earlier factory. Only
     * these, not the defaults, are asked to wrap content in append.
     */
    private val factories = HashMap<Type, RenderFactory>()

    /**
     * Each call builds a new TypeRender bound to this renderer.
     */
    internal fun createTypeRender(type: Type): TypeRender {
        val factory = getRenderFactory(type)
        return factory.createTypeRender(this)
    }

    private fun getRenderFactory(type: Type): RenderFactory {
        return factories[type] ?: defaultFactories.provideTypeRender(type)
    }

    fun registerFor(type: Type, factory: RenderFactory) {
        factories[type] = factory
    }

    @Suppress("TooGenericExceptionCaught")
    override fun from(out: Editable, content: Content) {
        try {
            val typeRender = createTypeRender(content.type)
            typeRender.render(out, content)
        } catch (e: Exception) {
            Sawyer.unsafe.w(TAG, e, "Unable to render $content proceed with Unsupported content message")
            createTypeRender(Type.UNKNOWN).render(out, content)
        }
    }

    /**
     * Generate [Spanned] object with resulting text and spans.
     */
    fun from(content: Content): Spanned {
        val spannable = SpannableStringBuilder()
        from(spannable, content)
        return spannable
    }

    fun append(
        spanned: Spanned,
        builder: DocumentBuilder,
    ): DocumentBuilder {
        // Takes the first registered factory, in HashMap iteration order, that returns a non-null
        // wrapper for this text; with none, content goes into a plain paragraph.
        val paragraph =
            factories.values
                .firstNotNullOfOrNull { factory ->
                    factory.wrapContentIfNeeded(spanned, builder)
                }
                ?: builder.paragraph()

        val holders = filterAndSort(spanned)
        var lastIndex = 0
        holders.forEach { holder ->
            if (lastIndex >= spanned.length) {
                return@forEach
            }
            paragraph.content(to(spanned, holder))
            lastIndex = holder.end
        }

        // Attaches the filled paragraph to the document and returns the builder for chaining.
        return paragraph.appendToDocument()
    }

    private fun filterAndSort(spanned: Spanned): MutableList<Holder> {
        // Collects every span over the whole text; filter keeps only mentions and emoji as
        // standalone holders, while mark and URL spans only split text holders later.
        val spanArray = spanned.getSpans(0, spanned.length, Any::class.java)
        val spans = spanArray.toList()

        val holders = filter(spanned, spans)
        Collections.sort(holders, HolderComparator(this::getHolderWeight))

        // Fill the gaps between span holders with text holders
        var lastIndex = 0
        var i = 0
        // Inserts text holders before any holder that starts after the previous one ended, then
        // adds trailing text. For "hi :x: there" with an emoji span over 3..6 this yields TEXT
        // 0..3, EMOJI 3..6, TEXT 6..12.
        while (i < holders.size) {
            val holder = holders[i]
            if (lastIndex < holder.start) {
                holders.addAll(i, getTextHolders(spanned, lastIndex, holder.start))
                i++
            }
            lastIndex = holder.end
            i++
        }
        if (lastIndex < spanned.length) {
            holders.addAll(getTextHolders(spanned, lastIndex, spanned.length))
        }
        return holders
    }

    /**
     * Only emoji holders with a WeightSpan carry a weight; every other holder weighs 0, so the
     * weight breaks ties only between emoji.
     */
    private fun getHolderWeight(holder: Holder): Int =
        if (holder.type == Type.EMOJI) (holder.span as? WeightSpan)?.weight ?: 0 else 0

    private fun getTextHolders(
        spanned: Spanned,
        start: Int,
        end: Int,
    ): MutableList<Holder> {
        val textHolderList = mutableListOf<Holder>()
        var lastIndex = start
        val spannedWrapper = SpannedWrapper(spanned, listOf(MarkSpan::class.java, URLSpan::class.java))
        // Each step ends at the next span transition or line-break boundary, so no text holder
        // crosses a mark or URL span edge or a newline. A holder starting on '\n' becomes a hard
        // break.
        while (lastIndex < end) {
            val newEnd = spannedWrapper.nextSpanTransitionOrLineBreak(lastIndex, end)
            textHolderList.add(
                if (spanned[lastIndex] == '\n') {
                    Holder(start = lastIndex, end = newEnd, span = null, type = Type.HARDBREAK)
                } else {
                    Holder(start = lastIndex, end = newEnd, span = null, type = Type.TEXT)
                },
            )
            lastIndex = newEnd
        }
        return textHolderList
    }

    /**
     * Finds where a text run must end: the next transition of one of the given span classes or the
     * next line-break boundary, whichever comes first.
     */
    private class SpannedWrapper(
        private val spanned: Spanned,
        private val classes: List<Class<*>>,
    ) {
        // Index of every newline plus the index right after each run of newlines
        private val lineBreaks = ArrayList<Int>().also {
            // For "ab\n\ncd" this gives [2, 3, 4]: each newline index, then the index after the
            // run. The outer i++ then skips that following character, already known not to be a
            // newline.
            var i = 0
            while (i < spanned.length) {
                if (spanned[i] == '\n') {
                    while (i < spanned.length && spanned[i] == '\n') {
                        ++i
                        it.add(i - 1)
                    }
                    it.add(i)
                }
                i++
            }
        }

        fun nextSpanTransitionOrLineBreak(
            start: Int,
            end: Int,
        ): Int {
            val transition = nextSpanTransition(start, end)
            // Picks the smallest boundary strictly greater than start. A hit moves one entry past
            // it, and a miss uses the insertion point. With [2, 3, 4]: start 0 gives 2, start 2
            // gives 3, start 3 gives 4, and start 4 finds none.
            val searchIndex = Collections.binarySearch(lineBreaks, start)
            val binaryIndex = if (searchIndex < 0) {
                abs(searchIndex + 1)
            } else {
                searchIndex + 1
            }
            val possibleLineBreak = if (binaryIndex < lineBreaks.size) lineBreaks[binaryIndex] else null
            // transition never exceeds end, so taking the minimum keeps the result within end even
            // when the line break lies beyond it.
            return if (possibleLineBreak != null) minOf(transition, possibleLineBreak) else transition
        }

        private fun nextSpanTransition(
            start: Int,
            end: Int,
        ): Int {
            // Starts at end so the result is capped there; Spanned.nextSpanTransition returns the
            // limit when no span of that class changes.
            var min = end
            classes.forEach { clazz ->
                min = minOf(min, spanned.nextSpanTransition(start, end, clazz))
            }
            return min
        }
    }

    /**
     * Half-open range of the spanned text, the span it came from (null for text and hard-break
     * holders) and the Type whose render converts it.
     */
    protected class Holder(val start: Int, val end: Int, val span: Any?, val type: Type)

    /**
     * Orders by start, then end, then weight, so holders sharing a range sort lightest first.
     */
    private class HolderComparator(private val getWeight: (Holder) -> Int) : Comparator<Holder> {
        override fun compare(
            holder: Holder,
            holder2: Holder,
        ): Int =
            ((holder.start - holder2.start)
                .takeIf { it != 0 }
                ?: (holder.end - holder2.end))
                .takeIf { it != 0 }
                ?: (getWeight(holder) - getWeight(holder2))
    }

    /**
     * Passes the holder's slice of text and its span to the type's render, which builds the
     * Content node.
     */
    private fun to(
        content: Spanned,
        holder: Holder,
    ): Content {
        val typeRender = createTypeRender(holder.type)
        return typeRender.toContent(
            content.subSequence(
                holder.start,
                holder.end,
            ) as
                Spanned,
            holder.span,
        )
    }

    private fun filter(
        spanned: Spanned,
        spans: List<Any>,
    ): MutableList<Holder> {
        val filteredHolders = mutableListOf<Holder>()
        spans.forEach { span ->
            val type = when {
                span is MentionSpan -> Type.MENTION
                span is EmojiSpan || span is StandardEmojiMarker || span is UnknownEmojiMarker -> Type.EMOJI
                else -> null
            }
            if (type != null) {
                filteredHolders.add(
                    Holder(
                        start = spanned.getSpanStart(span),
                        end = spanned.getSpanEnd(span),
                        span = span,
                        type = type,
                    ),
                )
            }
        }
        return filteredHolders
    }

    /**
     * Scope used when no lifecycle owner exists: it runs on the main dispatcher, and under
     * SupervisorJob one failing child does not cancel the others.
     */
    private class DefaultSmartLinkCoroutineScope : CoroutineScope {
        private val job = SupervisorJob()
        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main
    }
    private companion object {
        private const val TAG = "Renderer"
        private val HEADING_TYPES = setOf(Type.TABLE, Type.TABLECELL, Type.TABLEHEADER, Type.TABLEROW)
    }
}
