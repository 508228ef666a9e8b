package com.atlassian.android.jira.core.common.internal.util.image

import android.content.Context
import android.widget.ImageView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.`object`.UriUtils
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ExpirableSignature
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageLoaderRequest
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.glideextensions.ImageSize
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.TimeUnit

/**
 * 12 hours = 43,200,000 ms.
 */
val DEFAULT_AVATAR_EXPIRY = TimeUnit.HOURS.toMillis(12)
/**
 * 2 days = 172,800,000 ms.
 */
val DEFAULT_IMAGE_EXPIRY = TimeUnit.DAYS.toMillis(2)

/**
 * This method should be used to load all all circular avatars in screens which has rounder corner (e.g. radius: 50%)
 */
@JvmOverloads
fun ImageView.loadCircularAvatar(
    model: ImageModel,
    placeholder: Placeholder = Placeholder.FromResource(R.drawable.jira_ic_user_avatar_default),
    preferredSize: ImageSize? = ImageSize.LARGE_3X,
    expirationMillis: Long = DEFAULT_AVATAR_EXPIRY,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All)
) {
    // Avatars default to the 12-hour DEFAULT_AVATAR_EXPIRY rather than the 2-day image expiry.
    load(model, placeholder, Transformation.Circular, preferredSize, expirationMillis, cacheStrategy)
}

/**
 * This method should be used to load all avatars images which has square shape (e.g. radius: 4dp) i.e project icons
 * Keep in mind to set correct aspect ratio of imageView 1:1 otherwise to get it shape properly
 */
@JvmOverloads
fun ImageView.loadRounded(
    model: ImageModel,
    placeholder: Placeholder = Placeholder.None,
    preferredSize: ImageSize? = ImageSize.LARGE_3X,
    expirationMillis: Long = DEFAULT_IMAGE_EXPIRY,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All)
) {
    // The radius comes from R.dimen.image_corner_radius, and toInt() drops any fraction.
    load(
        model = model,
        placeholder = placeholder,
        transformation = defaultRoundedCorners(context),
        preferredSize = preferredSize,
        expirationMillis = expirationMillis,
        cacheStrategy = cacheStrategy
    )
}

/**
 * This method should be used to load all images which have no special shape i.e images from body of Jira "ticket"
 */
@JvmOverloads
fun ImageView.load(
    model: ImageModel,
    placeholder: Placeholder = Placeholder.None,
    transformation: Transformation = Transformation.None,
    preferredSize: ImageSize? = ImageSize.LARGE_3X,
    expirationMillis: Long = DEFAULT_IMAGE_EXPIRY,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All)
) {
    // Context.loadImage builds the request without a target, and this binds it to the view itself.
    context.loadImage(model, placeholder, transformation, preferredSize, expirationMillis, cacheStrategy).into(this)
}

/**
 * JvmOverloads gives Java callers overloads that drop trailing defaulted parameters in order.
 * Middle parameters cannot be skipped.
 */
@JvmOverloads
fun Context.loadImage(
    model: ImageModel,
    placeholder: Placeholder = Placeholder.None,
    transformation: Transformation = Transformation.None,
    preferredSize: ImageSize? = ImageSize.LARGE_3X,
    expirationMillis: Long = DEFAULT_IMAGE_EXPIRY,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All)
): ImageLoaderRequest {

    // Only URL models whose string parses as an http or https URL can be resized. Other models and
    // unparseable strings get null here and pass through unchanged.
    val httpURL = (model as? ImageModel.URL)?.url?.toHttpUrlOrNull()
    // The repeated type check lets model be smart-cast for copy. A null preferredSize also skips
    // resizing.
    val supportedModel = if (httpURL != null && model is ImageModel.URL && preferredSize != null) {
        val newUrl = UriUtils.addOrReplaceSize(httpURL, preferredSize)
        // copy leaves the caller's model untouched, and only the loaded model carries the sized
        // URL.
        model.copy(url = newUrl)
    } else {
        model
    }

    return ImageLoader()
        .load(
            context = this,
            model = supportedModel,
            placeholder = placeholder,
            transformation = transformation,
            cacheStrategy = cacheStrategy,
            signature = ExpirableSignature(expirationMillis = expirationMillis)
        )
}

/**
 * Don't use this method, use extension functions on ImageViews or Context instead ImageUtils.defaultRoundedCorners(context)
 */
private fun defaultRoundedCorners(context: Context) =
    Transformation.RoundedCorners(context.dimenFor(R.dimen.image_corner_radius).value.toInt())

/**
 * returns "{size}x{size}" e.g 365x365
 */
val ImageSize.sizeStringWithoutSpaces: String
    get() = "${size}x$size"
