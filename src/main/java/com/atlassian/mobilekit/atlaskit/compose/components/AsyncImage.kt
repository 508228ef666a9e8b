/*
 * Shows images loaded in the background in Compose, from an ImageModel through ImageLoader in the
 * deprecated overloads, or from a URL or local File through AsyncImageLoader. The deprecated path
 * remembers one loader request per model and decodes a Bitmap on the IO dispatcher, showing a
 * placeholder until a bitmap exists. The URL and File paths convert Dp sizes and transformations
 * to pixels during composition. They then hold the loader's results in a State that collects its
 * flow only while the lifecycle is at least STARTED. Each renderer picks the loaded drawable, a
 * placeholder or, for files, an error placeholder based on the result's status.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.mobilekit.datakit.imageloader.AsyncImageLoader
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageLoaderRequest
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.ImageSignature
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.model.getOrNull
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initial value for both loadDrawable overloads: no drawable and status Loading, so callers draw
 * their placeholder until the loader's first emission arrives.
 */
private val EmptyResult = AsyncImageLoader.DrawableResult(null, AsyncImageLoader.ImageStatus.Loading)

@Deprecated("Use the non deprecated AsyncImage with Painter Params")
@Composable
fun AsyncImage(
    model: ImageModel,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    placeholder: Placeholder = Placeholder.None,
    size: Size = Size.Original,
    strategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    signature: ImageSignature? = null,
) {
    // Wraps the Placeholder in a composable lambda and delegates to the lambda overload, so the
    // same modifier is applied to the placeholder and to the loaded image.
    AsyncImage(
        model,
        contentDescription,
        modifier,
        context,
        size,
        strategy,
        signature,
        placeholder = {
            AsyncImagePlaceholder(placeholder, contentDescription, modifier)
        }
    )
}

@Deprecated("Use the non deprecated AsyncImage with Painter Params")
@Composable
fun AsyncImage(
    model: ImageModel,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    size: Size = Size.Original,
    strategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    signature: ImageSignature? = null,
    placeholder: @Composable () -> Unit,
) {
    // Stays null while loading and also when asBitmap fails, so a failed load keeps showing the
    // placeholder; this path has no separate error state.
    val bitmap = model.rememberComposableBitmap(
        context, strategy = strategy, signature = signature, size = size
    )

    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription, modifier = modifier)
    } else {
        placeholder.invoke()
    }
}

/**
 * Any change to one of the produceState keys cancels the running producer and starts a new one.
 * The remembered state is not reset, so the previous result stays shown until the new flow emits.
 */
@Composable
private fun loadDrawable(
    file: File,
    widthPx: Int?,
    heightPx: Int?,
    transformation: Transformation,
    expiration: Duration,
): State<AsyncImageLoader.DrawableResult> {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    return produceState(
        initialValue = EmptyResult,
        context, lifecycle, file, widthPx, heightPx, transformation, expiration
    ) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarts with a fresh
        // loadDrawable call when it returns; the last value is kept in between.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Placeholder.None is passed so the loader supplies no placeholder drawable;
            // placeholders are drawn by the composables in this file instead.
            AsyncImageLoader.loadDrawable(
                context,
                file,
                widthPx,
                heightPx,
                transformation,
                Placeholder.None,
                expiration
            ).collect { result ->
                value = result
            }
        }
    }
}

/**
 * Same lifecycle-bound collection as the File overload, but with a nullable URL and one size value
 * instead of width and height.
 */
@Composable
private fun loadDrawable(
    url: String?,
    imageSizePx: Int?,
    transformation: Transformation,
    expiration: Duration,
): State<AsyncImageLoader.DrawableResult> {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    return produceState(
        initialValue = EmptyResult,
        context, lifecycle, url, imageSizePx, transformation, expiration
    ) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AsyncImageLoader.loadDrawable(
                context,
                url,
                imageSizePx,
                transformation,
                Placeholder.None,
                expiration
            ).collect { result ->
                value = result
            }
        }
    }
}

@Composable
private fun Dp.toPxOrNull(): Int? {
    // Dp.Unspecified is NaN, so an unspecified size becomes null instead of a pixel count. toInt
    // truncates, e.g. 10.5.dp at density 1.5 gives 15.75, then 15.
    return if (!value.isNaN()) with(LocalDensity.current) { this@toPxOrNull.toPx() }.toInt() else null
}

/**
 * Converts the Dp corner radius to whole pixels with the current density, e.g. 8.dp at density 3
 * gives RoundedCorners(24). It reads LocalDensity, so it can only run in composition.
 */
@Composable
private fun ImageTransformation.toTransformation(): Transformation = when (this) {
    is ImageTransformation.None -> Transformation.None
    is ImageTransformation.RoundedCorners -> with(LocalDensity.current) { cornerRadius.toPx() }
        .toInt().let { Transformation.RoundedCorners(it) }
}

/**
 * Composable that represents an image loaded from a [url].
 *
 * This composable is intended to be used when loading an image from a remote server.
 * Supports an optional image transformation.
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    imageSize: Dp,
    modifier: Modifier = Modifier,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    placeholder: Painter? = null,
    placeholderTint: Color = Color.Unspecified,
    expiration: Duration = Duration.ZERO
) {
    // Size and transformation are converted here because both need LocalDensity, and the converted
    // values become keys of the loading state.
    AsyncImageInternal(
        url = url,
        contentDescription = contentDescription,
        imageSizePx = imageSize.toPxOrNull(),
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        placeholder = placeholder,
        placeholderTint = placeholderTint,
        expiration = expiration
    )
}

/**
 * Composable that represents an image loaded from a [file].
 *
 * This composable is intended to be used when loading an image from a local file.
 * Supports an optional image transformation.
 */
@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    file: File,
    contentDescription: String?,
    widthPx: Int? = null,
    heightPx: Int? = null,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    placeholder: @Composable () -> Unit = {},
    errorPlaceholder: @Composable () -> Unit = {},
    expiration: Duration = Duration.ZERO,
    contentScale: ContentScale = ContentScale.Fit,
    safe: Boolean = false
) {
    // widthPx and heightPx pass through unchanged; null means no size is requested for that side.
    AsyncImageInternal(
        file = file,
        contentDescription = contentDescription,
        widthPx = widthPx,
        heightPx = heightPx,
        expiration = expiration,
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        placeholder = placeholder,
        errorPlaceholder = errorPlaceholder,
        contentScale = contentScale,
        safe = safe
    )
}

@Composable
private fun AsyncImagePlaceholder(
    placeholder: Placeholder,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // Placeholder.None returns before any Image is emitted, so nothing is drawn and no layout
    // space is taken.
    val painter = when (placeholder) {
        is Placeholder.FromDrawable -> remember(placeholder.drawable) {
            // The bitmap conversion runs again only when the drawable instance changes, not on
            // every recomposition.
            BitmapPainter(placeholder.drawable.toBitmap().asImageBitmap())
        }
        is Placeholder.FromResource -> painterResource(placeholder.resource)
        Placeholder.None -> return
    }
    Image(painter, contentDescription, modifier = modifier)
}

@Composable
private fun ImageModel.rememberComposableBitmap(
    context: Context,
    placeholder: Placeholder = Placeholder.None,
    strategy: CacheStrategy,
    signature: ImageSignature?,
    size: Size,
): Bitmap? {
    // Keyed only on the model, so changing context, strategy, signature or placeholder alone does
    // not build a new request.
    val loaderRequest = remember(this) {
        ImageLoader().load(context, this, placeholder, cacheStrategy = strategy, signature = signature)
    }
    // loadImage is keyed on the request alone, so a new size with the same model does not trigger
    // another decode.
    val bitmap = loaderRequest.loadImage(size)

    return bitmap.value
}

/**
 * Load an image.
 */
@Composable
private fun ImageLoaderRequest.loadImage(size: Size): State<Bitmap?> {
    // Starts at null and reruns only when the request instance changes.
    return produceState<Bitmap?>(null, this) {
        // Decoding runs off the main thread. A failed result becomes null through getOrNull, which
        // the caller treats the same as still loading.
        withContext(Dispatchers.IO) {
            val result = asBitmap(size)
            this@produceState.value = result.getOrNull()
        }
    }
}

@Composable
private fun AsyncImageInternal(
    url: String?,
    contentDescription: String?,
    imageSizePx: Int?,
    modifier: Modifier,
    transformation: Transformation,
    placeholder: Painter?,
    placeholderTint: Color,
    expiration: Duration
) {
    val state = loadDrawable(
        url,
        imageSizePx,
        transformation,
        expiration
    )

    // once ready the loaded drawable replaces the placeholder
    val localPainter = when (state.value.status) {
        // Only a Ready status shows the drawable. Otherwise the given painter is used, or
        // EmptyPainter when none is given, so Image always gets a painter and keeps the modifier's
        // layout.
        AsyncImageLoader.ImageStatus.Ready -> rememberDrawablePainter(state.value.drawable)
        else -> placeholder ?: EmptyPainter
    }

    // tint the placeholder while the image isn't ready, if a tint is given
    val colorFilter = if (
        state.value.status != AsyncImageLoader.ImageStatus.Ready &&
        placeholderTint != Color.Unspecified
    )
        // The filter is rebuilt only when the color changes, and it applies only before Ready, so
        // the loaded image is drawn untinted.
        remember(placeholderTint) { ColorFilter.tint(placeholderTint) }
    else
        null

    // The same modifier and description serve both placeholder and loaded image, so swapping them
    // keeps the layout stable.
    Image(
        painter = localPainter,
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter
    )
}

@Composable
private fun AsyncImageInternal(
    file: File,
    contentDescription: String?,
    widthPx: Int?,
    heightPx: Int?,
    expiration: Duration,
    modifier: Modifier = Modifier,
    transformation: Transformation = Transformation.None,
    placeholder: @Composable () -> Unit,
    errorPlaceholder: @Composable () -> Unit,
    contentScale: ContentScale = ContentScale.Fit,
    safe: Boolean = false
) {
    val state = loadDrawable(
        file,
        widthPx,
        heightPx,
        transformation,
        expiration
    )

    // Ready shows the image, Failed shows errorPlaceholder, and every other status, including the
    // initial Loading, shows placeholder.
    when (state.value.status) {
        AsyncImageLoader.ImageStatus.Ready -> {
            // The safe flag chooses which painter wraps the drawable; contentScale applies only to
            // the loaded image, not to either placeholder.
            Image(
                painter = if (safe) rememberSafeDrawablePainter(state.value.drawable) else rememberDrawablePainter(state.value.drawable),
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale
            )
        }
        // Both placeholders default to empty lambdas, so by default a failed load draws nothing.
        AsyncImageLoader.ImageStatus.Failed -> errorPlaceholder()
        else -> placeholder()
    }
}
