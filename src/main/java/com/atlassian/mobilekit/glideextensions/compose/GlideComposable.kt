package com.atlassian.mobilekit.glideextensions.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.util.Util

/**
 * Composable Image that load image from a provided url by leveraging Glide
 * @param url is the url to load for the image.
 * @param headers is used for any GlideUrl instantiations.
 * @param modifier is the modifier applies to the underlying [Image]
 * @param contentDescription is the content description applies to the underlying [Image]
 * @param contentScale is the content scale applies to the underlying [Image]. By default, it is [ContentScale.FillWidth]
 * @param fallbackRes is a fallback drawable resource to load when the loading of image is failed.
 * @param maxHeight is the maximum height of the underlying [Image]
 */
@Composable
fun GlideImage(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    url: String,
    headers: Headers = LazyHeaders.Builder().build(),
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.FillWidth,
    @DrawableRes fallbackRes: Int? = null,
    maxHeight: Dp = Dp.Unspecified
) {
    // The incoming constraints give the pixel size Glide decodes to, matching the slot the Image
    // lays out in.
    BoxWithConstraints(modifier) {
        // Inside the height lambdas, this.maxHeight is the Constraints value in pixels, not the Dp
        // parameter. The parameter limits the Image only through sizeIn.
        Image(
            painter = urlPainter(
                url,
                constraints.imageSize(
                    { hasBoundedWidth },
                    { minWidth },
                    { maxWidth }
                ),
                constraints.imageSize(
                    { hasBoundedHeight },
                    { minHeight },
                    { this.maxHeight }
                ),
                headers,
                fallbackRes
            ),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxWidth().sizeIn(maxHeight = maxHeight),
            contentScale = contentScale
        )
    }
}

/**
 * Composable Image that load image from a provided [ByteArray]
 * @param byteArray is the [ByteArray] of a loaded image.
 * @param modifier is the modifier applied to the underlying [Image]
 * @param contentDescription is the content description applied to the underlying [Image]
 * @param contentScale is the content scale applied to the underlying [Image]. By default, it is [ContentScale.FillWidth]
 * @param fallbackRes is a fallback drawable resource to load when the loading of image is failed.
 * @param maxHeight is the maximum height of the underlying [Image]
 */
@Composable
fun GlideImage(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    byteArray: ByteArray,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.FillWidth,
    @DrawableRes fallbackRes: Int? = null,
    maxHeight: Dp = Dp.Unspecified
) {
    BoxWithConstraints(modifier) {
        Image(
            painter = byteArrayPainter(
                byteArray,
                constraints.imageSize(
                    { hasBoundedWidth },
                    { minWidth },
                    { maxWidth }
                ),
                constraints.imageSize(
                    { hasBoundedHeight },
                    { minHeight },
                    { this.maxHeight }
                ),
                fallbackRes
            ),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxWidth().sizeIn(maxHeight = maxHeight),
            contentScale = contentScale
        )
    }
}

@Composable
fun urlPainter(url: String, width: Int, height: Int, headers: Headers, @DrawableRes fallbackRes: Int?): Painter {
    val painter = remember {
        mutableStateOf<Painter>(NoOpPainter)
    }

    val context = LocalContext.current

    // Only a change of url, width or height restarts the load. A new headers or fallbackRes value
    // takes effect only when one of those keys also changes.
    DisposableEffect(url, width, height) {
        // The painter is reset so the previous image is not shown while the new request is
        // pending.
        painter.value = NoOpPainter
        val target = context.loadImage(url, width, height, painter, headers, fallbackRes)
        // Runs when a key changes or the composable leaves composition, handing this effect's own
        // target to disposeTarget.
        onDispose {
            target.run {
                disposeTarget(this)
            }
        }
    }

    // Reading the state here makes this composition recompose when the target writes a new
    // painter.
    return painter.value
}

@Composable
fun byteArrayPainter(byteArray: ByteArray, width: Int, height: Int, @DrawableRes fallbackRes: Int?): Painter {
    val painter = remember {
        mutableStateOf<Painter>(NoOpPainter)
    }

    val context = LocalContext.current

    // ByteArray keys compare by identity, so a new array with the same bytes still restarts the
    // load.
    DisposableEffect(byteArray, width, height) {
        painter.value = NoOpPainter
        val target = context.loadImage(byteArray, width, height, painter, fallbackRes)
        onDispose {
            target.run {
                disposeTarget(this)
            }
        }
    }

    return painter.value
}

private fun Context.loadImage(url: String, width: Int, height: Int, painter: MutableState<Painter>, headers: Headers, @DrawableRes fallbackRes: Int?): PainterTarget {
    val glideUrlToLoad = if (url.startsWith("file://")) Uri.parse(url) else GlideUrl(url, headers)
    return Glide.with(this).load(glideUrlToLoad)
        .apply(newRequestOptions())
        .loadImage(fallbackRes, this, width, height, painter)
}

private fun Context.loadImage(byteArray: ByteArray, width: Int, height: Int, painter: MutableState<Painter>, @DrawableRes fallbackRes: Int?): PainterTarget {
    return Glide.with(this).load(byteArray)
        .apply(newRequestOptions())
        .loadImage(fallbackRes, this, width, height, painter)
}

private fun RequestBuilder<Drawable>.loadImage(
    @DrawableRes fallbackRes: Int?,
    context: Context,
    width: Int, height: Int,
    painter: MutableState<Painter>
): PainterTarget {
    return if (fallbackRes != null) {
        // The fallback is a separate request that Glide starts only when the main load fails.
        this.error(Glide.with(context).load(fallbackRes))
    } else {
        this
    }.into(
        PainterTarget(width, height, painter, Handler(Looper.getMainLooper()))
    )
}

private fun newRequestOptions(): RequestOptions {
    // DATA caches the fetched source bytes rather than the resized result, so other sizes reuse
    // them. ARGB_8888 uses 4 bytes per pixel.
    return RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .format(DecodeFormat.PREFER_ARGB_8888)
}

/**
 * Picks a load size from the constraints: when bounded, the min (or the max if the min is not a valid
 * dimension); when unbounded, the min. Falls back to [fallback] if the chosen value is not a valid dimension.
 */
fun Constraints.imageSize(
    isBounded: Constraints.() -> Boolean,
    min: Constraints.() -> Int,
    max: Constraints.() -> Int,
    fallback: Int = SIZE_ORIGINAL
): Int {
    // Glide's isValidDimension accepts a positive size or SIZE_ORIGINAL. For example, with bounded
    // width minWidth 0 and maxWidth 1080, the min is not valid, so 1080 is used. With unbounded
    // width, maxWidth is Constraints.Infinity, so only the min is considered, and a min of 0 gives
    // the fallback.
    return if (isBounded()) {
        val imageSize = if (!Util.isValidDimension(min())) {
            max()
        } else {
            min()
        }
        if (Util.isValidDimension(imageSize)) {
            imageSize
        } else {
            fallback
        }
    } else {
        if (Util.isValidDimension(min())) {
            min()
        } else {
            fallback
        }
    }
}

/**
 * Stops the target's load and drops what it was about to show.
 */
private fun disposeTarget(target: PainterTarget) = target.close()
