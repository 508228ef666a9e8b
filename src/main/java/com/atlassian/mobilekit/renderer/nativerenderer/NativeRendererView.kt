/*
 * A FrameLayout that shows editor Content as native child views. The primary constructor resolves
 * its dependencies from the DI context: the component, the analytics tracker, the renderer, the
 * media services configuration (taken from the view's context first, then the renderer's context),
 * and the image and metadata services built from it. Assigning content rebuilds the single child
 * through ContentProcessor, and the first draw afterwards reports render completion and fires the
 * pending loading callback. Saved state carries the content as JSON and restores it through the
 * same setter, so restoring renders again.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.androidextensions.isActivityDestroyed
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * Provides an Android View that the Editor content can be rendered into directly.
 */
class NativeRendererView(
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    context: Context,
    private val rendererComponent: NativeRendererComponent = ContextSearch.getDiContextAs(
        context,
        NativeRendererComponent::class.java
    ),
    private val analyticsTracker: RendererAnalyticsTracker =
        RendererAnalyticsTracker(
            provider = rendererComponent.analyticsContextProvider(),
            platformType = PlatformType.NATIVE
        ),
    internal val renderer: Renderer = rendererComponent.createRenderer(),
    private val mediaServicesConfiguration: MediaServicesConfiguration? =
        ContextSearch.getDiContextAsOrNull(context, MediaServicesConfigurationProvider::class.java)?.configuration
            ?: ContextSearch.getDiContextAsOrNull(
                renderer.context,
                MediaServicesConfigurationProvider::class.java
            )?.configuration,

    service: ImageService? = mediaServicesConfiguration?.let { MediaServicesImageService(it) },

    service1: MetadataService? = mediaServicesConfiguration?.let { MediaServicesMetadataService(it) }
) : FrameLayout(
    // Creation tracking starts before the view itself is constructed
    context.also { analyticsTracker.trackCreationStart() },
    set,
    defStyleAttr,
    defStyleRes
) {
    // Context-first constructor for inflation and code use; every other dependency falls back to
    // the primary constructor's defaults.
    @JvmOverloads
    constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : this(set, defStyleAttr, defStyleRes, context)

    // Read from android:maxHeight in init, 0 when the attribute is absent, and passed to the
    // processor on each render, so a later change only shows after content is assigned again.
    var maxHeight = 0
    // Built during property initialization, before init runs, from the services resolved in the
    // constructor.
    private val contentProcessor: ContentProcessor = ContentProcessor(
        analyticsTracker = analyticsTracker,
        mediaServicesConfiguration = mediaServicesConfiguration,
        imageService = service,
        metadataService = service1
    )
    /**
     * Sets the content and updates the renderer view
     *
     * @return the Content to render
     */
    var content: Content = Content.emptyContent()
        set(value) {
            field = value
            // Every assignment, even of an equal value, rebuilds the child views.
            updateViews()
        }

    // Invoked at most once, on the first qualifying draw after a render, then cleared.
    private var contentLoadingCallback: (() -> Unit)? = null

    init {
        // Creation start is tracked while calling the superclass constructor, this start marker
        // comes next, and creation complete follows the attribute read.
        analyticsTracker.trackRendererStarted()

        // Attributes come from the styleable and are recycled right after the single dimension is
        // read.
        val typedArray = context.obtainStyledAttributes(set, R.styleable.NativeRendererView)
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.NativeRendererView_android_maxHeight, 0)
        typedArray.recycle()

        analyticsTracker.trackCreationComplete()
    }

    private fun updateViews() {
        analyticsTracker.trackRenderStart(content)

        // Clearing first keeps exactly one rendered child in the layout.
        removeAllViews()
        addView(contentProcessor.processForViewAndBindNoAnalytics(content, renderer, maxHeight))

        // With a destroyed activity or a dead observer no listener is added, so render completion
        // is not tracked and the callback is not run for this render.
        if (!context.isActivityDestroyed() && viewTreeObserver.isAlive) {
            viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                // Guards against repeated onDraw calls that arrive before the posted removal runs.
                private var invoked = false
                override fun onDraw() {
                    if (!invoked && !context.isActivityDestroyed() && viewTreeObserver.isAlive) {
                        invoked = true
                        analyticsTracker.trackRenderComplete()
                        contentLoadingCallback?.invoke()
                        contentLoadingCallback = null
                        // Removal is posted because a draw listener cannot be removed while the
                        // observer is dispatching onDraw.
                        post { viewTreeObserver.removeOnDrawListener(this) }
                    }
                }
            })
        }
    }

    // Round-trips content through JSON; setting it parses the string and assigns content, which
    // re-renders.
    private var contentJson: String
        get() {
            return content.toJson()
        }
        set(json) {
            content = ContentParser.fromJson(json)
        }

    override fun onSaveInstanceState(): Parcelable? {
        return NativeRendererViewSavedState(super.onSaveInstanceState(), contentJson)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as NativeRendererViewSavedState
        // A missing string restores empty content; content is restored before the superclass
        // state.
        contentJson = (savedState.content ?: Content.emptyContent().toJson())
        super.onRestoreInstanceState(savedState.superState)
    }

    private class NativeRendererViewSavedState : AbsSavedState {
        val content: String?

        internal constructor(superState: Parcelable?, content: String?) : super(superState ?: AbsSavedState.EMPTY_STATE) {
            this.content = content
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            content = source.readString()
        }

        /**
         * The write order, superclass fields then the content string, must match the read order in
         * the Parcel constructor.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            super.writeToParcel(out, i)
            out.writeString(content)
        }

        /**
         * Named CREATOR so the Parcelable machinery finds it; it reads with this class's own
         * loader.
         */
        companion object CREATOR : Parcelable.Creator<NativeRendererViewSavedState> {
            override fun createFromParcel(source: Parcel): NativeRendererViewSavedState {
                return NativeRendererViewSavedState(source, NativeRendererViewSavedState::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<NativeRendererViewSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
