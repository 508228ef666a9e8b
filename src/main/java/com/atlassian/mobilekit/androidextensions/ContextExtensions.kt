package com.atlassian.mobilekit.androidextensions

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
private val emptyStateSet = intArrayOf()

fun Context.getInputMethodManager(): InputMethodManager? = this.getSystemService(InputMethodManager::class.java)

/**
 * Resolves Float resource dimension based on displayFontScale.
 * @param dimen Float value dimension in sp.
 */
fun Context.resolveScaledDimen(dimen: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dimen, this.resources.displayMetrics).toInt()

/**
 * Safely gets the drawable by its Id.
 *
 * First it tries to use Support Library method retrieving process that uses backward compatibility implementation.
 * As backward compatibility does not work perfectly for vector drawables it ensures updating their state to get
 * result drawable returned with correct configuration.
 */
@Suppress("ReturnCount")
fun Context.safelyGetDrawable(@DrawableRes resId: Int): Drawable? {
    // AppCompat is tried first for compat vector support; the framework lookup is only a fallback
    // when it returns null.
    var drawable = AppCompatResources.getDrawable(this, resId)
    if (drawable == null) {
        drawable = this.getDrawable(resId)
    }

    drawable?.fixDrawable()
    return drawable
}

private fun Drawable.fixDrawable() {
    // Support Library's backward compatibility method does not work perfectly for VectorDrawable
    // So need to switch the drawable to a different state and back to force it to get rendered with proper configuration
    if (this is VectorDrawable) {
        val stateSet = this.state
        // Switch to any state different from the current one, then restore it. An empty set flips
        // to checked; anything else flips to empty.
        if (stateSet.isEmpty()) {
            this.setState(checkedStateSet)
        } else {
            this.setState(emptyStateSet)
        }

        this.setState(stateSet)
    }
}

fun Context.generateDrawableResourcePath(drawableId: Int): String = "android.resource://$packageName/$drawableId"

/**
 * attachToRoot defaults to true only when a root is given.
 */
fun Context.inflate(resource: Int, root: ViewGroup? = null, attachToRoot: Boolean = root != null): View {
    return LayoutInflater.from(this).inflate(resource, root, attachToRoot)
}

fun Context.getStringFromAttributes(@AttrRes attribute: Int): String? {
    val resolvedValue = TypedValue()
    this.theme
        .resolveAttribute(attribute, resolvedValue, true)

    // Null when the attribute does not resolve or holds no string.
    return resolvedValue.string?.toString()
}

/**
 * Resolves if the activity in the chain of context wrappers is destroyed.
 */
fun Context.isActivityDestroyed(): Boolean = when {
    // Unwraps ContextWrapper chains recursively; false when no Activity is found in the chain.
    this is Activity -> this.isDestroyed
    this is ContextWrapper -> this.baseContext.isActivityDestroyed()
    else -> false
}

fun Context.resolveActivity(): Activity? = when {
    this is Activity -> this
    this is ContextWrapper -> this.baseContext.resolveActivity()
    else -> null
}

/**
 * Rounds to nearest, unlike resolveScaledDimen, which truncates toward zero.
 */
@Suppress("MagicNumber")
fun Context.spToPx(sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
        resources.displayMetrics
    ).roundToInt()
}

/**
 * Example at density 2.625: 16dp becomes 42px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * this.resources.displayMetrics.density).roundToInt()

fun Context.dpToPx(dp: Float): Int = (dp * this.resources.displayMetrics.density).roundToInt()

/**
 * Truncates: 43px at density 2.625 is 16.38, giving 16dp.
 */
fun Context.pxToDp(px: Int): Int = px.div(this.resources.displayMetrics.density).toInt()

@ColorInt
fun Context.getColorFromAttributes(@AttrRes attribute: Int): Int {
    val resolvedValue = TypedValue()
    this.theme
        .resolveAttribute(attribute, resolvedValue, true)

    // Stays 0 when the attribute does not resolve.
    return resolvedValue.data
}

/**
 * A null context gives 0.
 */
fun Context?.getDimenPixels(@DimenRes resource: Int): Int = this?.resources?.getDimensionPixelSize(resource) ?: 0

/**
 * Whether the active network can reach the internet.
 */
val Context.isNetworkConnected: Boolean
    get() {
        val manager = getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

/**
 * Whether the screen is wider than it is tall in the current configuration.
 */
fun Context.isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
