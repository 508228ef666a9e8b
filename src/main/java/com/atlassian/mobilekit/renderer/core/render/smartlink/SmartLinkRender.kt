/*
 * Renders a smart link node into an Editable in two stages. It first writes the raw URL and a
 * trailing space under a clickable URL span. Then, if smart links are enabled in the handler's
 * config, it resolves the link in a batch and rewrites that text in place with a title, an
 * optional status lozenge and an icon. The URL span is the anchor that every later step uses to
 * find where to edit, so the title must be rewritten before the status and icon steps run. All
 * analytics events from one instance share a single random id, reporting the resolving, resolved
 * or unresolved state.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.view.View

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker.UnresolvedSmartLinkReason
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.renderer.core.render.span.InlineSmartCardIconSpan
import com.atlassian.mobilekit.renderer.core.render.status.StatusLozenge
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R
import com.atlassian.mobilekit.servicelocator.ContextSearch

import java.io.IOException
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartLinkRender(
    renderer: BaseRenderer,
    private val handler: Handler,
    private val imageLoader: ImageLoader,
    linkResolver: LinkResolver?,
    private val dispatcherProvider: DispatcherProvider,
    private val overrideUrl: String?,
    internal val analyticsTracker: RendererAnalyticsTracker = createAnalyticsTracker(renderer.context)
) : TypeRender(renderer) {

    /**
     * An injected resolver wins; otherwise one is built from the handler's cloud config. If
     * neither exists, resolveSmartLink still sends its RESOLVING event, but nothing is resolved or
     * rendered after that.
     */
    private val linkResolver: LinkResolver? = linkResolver ?: handler.cloudConfig?.let {
        LinkResolver(handler.scope, it, renderer.context, fileStoreFactory = DefaultFileStoreFactory())
    }

    /**
     * Created once per instance, so every event sent by this render can be matched to the others.
     */
    private val analyticsID: String = UUID.randomUUID().toString()

    init {
        analyticsTracker.trackSmartLinkInitialized(analyticsID)
    }

    override fun from(out: Editable, content: Content) {
        super.from(out, content) // set span start position

        // An override URL skips the node attributes entirely. Without one, a null attrs map throws
        // through the !! operator, and a missing "url" attribute returns before anything is
        // appended.
        val url = overrideUrl ?: content.attrs!!["url"]?.toString() ?: return

        out.append(url).append(" ")

        val urlSpan = makeUrlSpan(url, handler.onUrlClickListener)
        // The span initially covers the URL and its trailing space; renderLinkTitle later replaces
        // exactly this range.
        out.setSpan(urlSpan, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (handler.nativeRendererConfig.isSmartLinkEnabled) resolveSmartLink(url, out, urlSpan)
    }

    private fun resolveSmartLink(url: String, editable: Editable, span: URLSpan) {
        analyticsTracker.trackSmartLinkUnresolved(
            definitionId = "",
            id = analyticsID,
            reason = UnresolvedSmartLinkReason.RESOLVING.string
        )
        // The callback handles both outcomes: success parses and renders the content, and failure
        // is logged and tracked as unresolved.
        linkResolver?.resolveLinkWithBatch(url) { result ->
            result.fold(onSuccess = { content ->
                try {
                    val smartLinkData =
                        SmartLinkDataParser.extractJsonData(content, url, analyticsID)
                    // A null error makes trackFailedResolve report ERRORED, never NOT_FOUND.
                    if (smartLinkData == null) {
                        trackFailedResolve(error = null)
                        return@fold
                    }
                    renderSmartLink(smartLinkData, editable, span)
                    // The reason in the parsed analytics data decides between the resolved and
                    // unresolved events, and it is checked only after rendering has succeeded.
                    with(smartLinkData.analyticsData) {
                        val reason = reason
                        if (reason != null) {
                            analyticsTracker.trackSmartLinkUnresolved(
                                definitionId = definitionId,
                                id = id,
                                reason = reason.string
                            )
                        } else {
                            analyticsTracker.trackSmartLinkResolved(
                                definitionId = definitionId,
                                id = id
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Parse or render exceptions are only logged here, and this branch sends no
                    // resolved or unresolved event.
                    logError(e, "Can't render smartlink", content)
                }
            }, onFailure = { error ->
                logError(error, "Can't resolve url", url)
                trackFailedResolve(error)
            })
        }
    }

    private fun renderSmartLink(
        data: InlineSmartCardData,
        editable: Editable,
        span: URLSpan
    ) {
        // The order matters. The title step moves the span so it excludes the two icon characters
        // and the trailing space; the status step then inserts one character past the span end,
        // and the icon step uses the span start minus two.
        renderLinkTitle(data, editable, span)
        renderStatus(data, editable, span)
        renderIcon(data, editable, span)
    }

    private fun renderLinkTitle(
        data: InlineSmartCardData,
        editable: Editable,
        span: URLSpan
    ) {
        val spanStart = editable.getSpanStart(span)
        val spanEnd = editable.getSpanEnd(span)

        // two leading characters leave room for the icon
        val text = (
            (REPLACEMENT_CHAR + REPLACEMENT_CHAR) +
                (data.title.takeIf { it.isNotBlank() } ?: data.url) +
                " "
            )
        editable.replace(spanStart, spanEnd, text)

        val newEnd = spanStart + text.length
        // The span is removed and set again because replace can collapse or shift its bounds.
        editable.removeSpan(span)
        editable.setSpan(
            span,
            spanStart + 2,
            newEnd - 1, // without space at the end of the text
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun renderIcon(data: InlineSmartCardData, editable: Editable, span: URLSpan) {
        // With an icon URL the bitmap loads asynchronously; without one, the resource drawable is
        // attached right away on the calling thread.
        data.iconUrl?.let {
            handler.scope.launch(dispatcherProvider.default) {
                // getOrNull turns a failed load into null, which falls back to the icon resource
                // below.
                val bitmap = imageLoader.load(
                    renderer.context,
                    ImageModel.URL(it),
                    Placeholder.FromResource(R.drawable.ak_add_circle),
                    cacheStrategy = CacheStrategy(DiskStrategy.All, false)
                ).asBitmap(Size.Original).getOrNull()

                val drawable = bitmap?.let { BitmapDrawable(renderer.context.resources, it) }
                    ?: renderer.context.getDrawable(data.iconResource)

                if (drawable != null) {
                    // The result is posted back to the main dispatcher so the Editable is edited
                    // there.
                    withContext(dispatcherProvider.main) {
                        renderIcon(editable, span, drawable)
                    }
                } else {
                    Sawyer.safe.wtf(TAG, IllegalStateException(), "Smart link icon is null")
                }
            }
        } ?: renderer.context.getDrawable(data.iconResource)?.let {
            renderIcon(editable, span, it)
        }
    }

    private fun renderIcon(
        editable: Editable,
        span: URLSpan,
        drawable: Drawable
    ) {
        // getSpanStart returns -1 for a detached span, which gives -3 and skips the icon.
        // Otherwise, for a span starting at 2, the icon covers index 0 only, and the second
        // no-break space stays as a gap.
        val iconStart = editable.getSpanStart(span) - 2

        if (iconStart >= 0) {
            val span = InlineSmartCardIconSpan(renderer.context, drawable)

            editable.setSpan(span, iconStart, iconStart + REPLACEMENT_CHAR.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun renderStatus(
        data: InlineSmartCardData,
        editable: Editable,
        span: URLSpan
    ) {
        val status = data.status ?: return

        // Adding one steps past the trailing space. With a span of 2..5 in a 6-character text, the
        // status is inserted at 6, right after the space.
        val statusPosition = editable.getSpanEnd(span) + REPLACEMENT_CHAR.length
        // Locale.US keeps the uppercasing the same regardless of the device locale.
        val text = status.name.uppercase(Locale.US)
        editable.insert(statusPosition, text)

        val statusSpan = StatusLozenge(renderer.context, status.color)
        val relativeSpan = RelativeSizeSpan(TEXT_SIZE_RATIO)
        editable.setSpan(statusSpan, statusPosition, statusPosition + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editable.setSpan(relativeSpan, statusPosition, statusPosition + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Given a listener, clicks go to it instead of the default URLSpan behaviour.
     */
    private fun makeUrlSpan(url: String, listener: OnUrlClickListener?) =
        listener?.let { CustomURLSpan(url, it) } ?: URLSpan(url)

    private class CustomURLSpan(url: String, private val onUrlClickListener: OnUrlClickListener) :
        URLSpan(url) {
        override fun onClick(widget: View) {
            onUrlClickListener.onUrlClicked(url)
        }
    }

    /**
     * IOExceptions whose message contains "404" are logged as warnings with details through the
     * unsafe logger. All other errors go to the safe logger with only the summary.
     */
    internal fun logError(error: Throwable, summary: String, details: String) {
        val errorMessage = (error as? IOException)?.message
        if (errorMessage?.contains("404") == true) {
            Sawyer.unsafe.w(TAG, error, "$summary $details")
        } else {
            Sawyer.safe.wtf(TAG, error, summary)
        }
    }

    /**
     * Supplies the config, click listener and coroutine scope; the scope is used both for the
     * built resolver and for icon loading.
     */
    interface Handler {
        val cloudConfig: CloudConfig?
        val onUrlClickListener: OnUrlClickListener?
        val nativeRendererConfig: NativeRendererConfig
        val scope: CoroutineScope
    }

    /**
     * The listener is mutable, and makeUrlSpan reads it on every from call, so setting it affects
     * later renders only.
     */
    class DefaultHandler(
        override val cloudConfig: CloudConfig?,
        override val nativeRendererConfig: NativeRendererConfig,
        override val scope: CoroutineScope,
        override var onUrlClickListener: OnUrlClickListener? = null
    ) : Handler

    class SmartLinkRenderFactory(private val renderer: BaseRenderer, private val handler: Handler) {

        /**
         * A null tracker falls through to the constructor default, which builds one from the
         * context. Each render gets a fresh ImageLoader and DispatcherProvider and a null
         * resolver, so the resolver comes from the cloud config.
         */
        fun createSmartLinkRender(url: String? = null, tracker: RendererAnalyticsTracker? = null) =
            if (tracker == null) {
                SmartLinkRender(renderer, handler, ImageLoader(), null, DispatcherProvider(), url)
            } else {
                SmartLinkRender(renderer, handler, ImageLoader(), null, DispatcherProvider(), url, tracker)
            }
    }

    private fun trackFailedResolve(error: Throwable?) {
        // Any error whose message contains "404" counts as NOT_FOUND, whatever its type.
        val reason = when (error?.message?.contains("404") == true) {
            true -> UnresolvedSmartLinkReason.NOT_FOUND
            false -> UnresolvedSmartLinkReason.ERRORED
        }
        analyticsTracker.trackSmartLinkUnresolved(
            definitionId = "",
            id = analyticsID,
            reason = reason.string
        )
    }

    companion object {
        private const val TAG = "SmartLinkRender"
        /**
         * No-break space, one character long, used to hold the icon slots ahead of the title.
         */
        private const val REPLACEMENT_CHAR = "\u00a0"
        private const val TEXT_SIZE_RATIO = 0.7f

        /**
         * Looks up the native renderer component through the context's service locator to get the
         * analytics context provider.
         */
        private fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker {
            return RendererAnalyticsTracker(
                ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)
                    .analyticsContextProvider(),
                PlatformType.NATIVE
            )
        }
    }

}
