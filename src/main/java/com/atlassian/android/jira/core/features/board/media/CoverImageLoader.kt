/*
 * Loads a board cover image into an ImageView with Glide and toggles the view's visibility.
 * Setting coverImage drives everything: a non-null value starts a request, and null cancels it and
 * hides the view. Each request carries the image's client id and bearer token as headers, plus a
 * width query parameter taken from the board column width dimension. Before each request the
 * loader records on the shared CoverImageTarget whether the URL changed. That flag decides whether
 * the shimmer placeholder is shown or the previous drawable is kept. Each request reports a
 * success or failure operational event to the tracker.
 */
package com.atlassian.android.jira.core.features.board.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.features.board.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import kotlin.properties.Delegates

private const val SHIMMER_BASE_ALPHA = 1.0f
private const val SHIMMER_DURATION = 1100L

class CoverImageLoader(imageView: ImageView, private val tracker: JiraUserEventTracker) {
    /**
     * Built once per loader from the current theme and reused for every request.
     */
    private val placeholder = imageView.context.newPlaceholder()
    private val requestManager = Glide.with(imageView)
    /**
     * Resolved through a delegate from the column width dimension, in pixels, and sent as the
     * width query parameter.
     */
    private val coverImageSize by imageView.context.dimenInPxFor(R.dimen.boards_column_width)
    private val glideTarget = CoverImageTarget(imageView)

    /**
     * The delegate passes the previous value into load so the URL comparison can be made. A null
     * value clears the request and sets the view to GONE, so it takes no layout space.
     */
    var coverImage: CoverImage? by Delegates.observable(null) { _, current, newValue ->
        if (newValue != null) {
            load(current, newValue)
            imageView.visibility = View.VISIBLE
        } else {
            clear()
            imageView.visibility = View.GONE
        }
    }

    internal fun load(current: CoverImage?, image: CoverImage) {
        // Example: current null gives null != url, which is true, so the first load counts as
        // changed. Setting an image with the same URL again gives false, so the old picture stays
        // on screen while the request reruns.
        glideTarget.isContentChanged = current?.url != image.url
        requestManager.load(image.toGlideUrl())
                .addListener(object : RequestListener<Drawable> {
                    // Uses a placeholder IllegalStateException when Glide reports no exception.
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        val error = e?.let { analyticErrorType(e) } ?: AnalyticErrorType.Error.Other(ErrorTypeName.OTHER, IllegalStateException("glide failed without exception"))
                        tracker.trackOperationalEvent(AnalyticsScreenTypes.Board, AnalyticAction.Loaded(AnalyticSubject.BOARD_COVER_IMAGE, error))
                        return false
                    }

                    // The data source attribute tells cached loads apart from network loads.
                    // Returning false lets the drawable still reach the target.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        tracker.trackOperationalEvent(AnalyticsScreenTypes.Board, AnalyticAction.Loaded(AnalyticSubject.BOARD_COVER_IMAGE),
                                attributes = mapOf("source" to dataSource.asAnalyticAttributeValue())
                        )
                        return false
                    }
                })
                .placeholder(if (glideTarget.isContentChanged) placeholder else null)
                .apply(RequestOptions.centerCropTransform())
                .into(glideTarget)
    }

    internal fun clear() {
        val contentChanged = glideTarget.isContentChanged
        // Clearing makes Glide call onLoadCleared on the target. The target only falls back to the
        // placeholder when the last load marked content as changed.
        requestManager.clear(glideTarget)
    }

    /**
     * Rebuilds the image URL with the width appended and attaches the client id and bearer token
     * headers to the Glide request.
     */
    private fun CoverImage.toGlideUrl() = GlideUrl(url.newBuilder()
                .addQueryParameter("width", "$coverImageSize")
                .build().toString(),
            LazyHeaders.Builder()
                    .addHeader("X-Client-Id", clientId)
                    .addHeader("Authorization", "Bearer $token")
                    .build())

    /**
     * Reads the highlight and base colors from the CoverImageShimmer theme attributes. It builds
     * an auto-starting shimmer drawable at full base alpha with an 1100 ms cycle.
     */
    private fun Context.newPlaceholder(): Drawable {
        val attrs = theme.obtainStyledAttributes(R.styleable.CoverImageShimmer)
        try {
            val shimmer = Shimmer.ColorHighlightBuilder()
                .setHighlightColor(attrs.getColor(R.styleable.CoverImageShimmer_card_cover_image_shimmer_highlight_color, -1))
                .setBaseColor(attrs.getColor(R.styleable.CoverImageShimmer_card_cover_image_shimmer_base_color, -1))
                .setBaseAlpha(SHIMMER_BASE_ALPHA)
                .setAutoStart(true)
                .setDuration(SHIMMER_DURATION)
                .setClipToChildren(true)
                .build()
            return ShimmerDrawable().apply {
                setShimmer(shimmer)
            }
        } finally {
            // Recycled in finally, so the styled attributes are released even if building the
            // shimmer throws.
            attrs.recycle()
        }
    }
}
