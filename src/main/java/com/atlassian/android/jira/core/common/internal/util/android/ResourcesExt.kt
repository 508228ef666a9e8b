/*
 * Turns resource and theme-attribute lookups into Lazy values and direct helpers for contexts,
 * views and fragments. The Fragment forms call requireContext or getResources inside lazy, so a
 * property built on one may be declared early but throws if first read while the fragment is
 * detached. The functions with Plain JVM names give Java callers the same lookups as static calls,
 * each delegating to its extension. Theme colour, resource and integer lookups go through
 * resolveThemeAttribute, which follows references and returns the resolved TypedValue.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/*
 * Resource lookups that are resolved on first access, so they can back properties of views and
 * fragments that are declared before a context is attached.
 */

fun Context.stringFor(@StringRes id: Int, vararg formatArgs: Any): Lazy<String> = lazy { getString(id, *formatArgs) }

fun View.stringFor(@StringRes id: Int, vararg formatArgs: Any): Lazy<String> = lazy { context.getString(id, *formatArgs) }

/**
 * requireContext runs only when the value is first read; reading it before the fragment is
 * attached throws IllegalStateException.
 */
fun Fragment.stringFor(@StringRes id: Int, vararg formatArgs: Any): Lazy<String> =
    lazy { requireContext().getString(id, *formatArgs) }

/**
 * The JVM name stringForPlain lets Java call this statically with the context passed first; the
 * three overloads share the name and differ only by the first parameter's type.
 */
@JvmName("stringForPlain")
fun stringFor(context: Context, @StringRes id: Int, vararg formatArgs: Any): Lazy<String> = context.stringFor(id, *formatArgs)

@JvmName("stringForPlain")
fun stringFor(view: View, @StringRes id: Int, vararg formatArgs: Any): Lazy<String> = view.stringFor(id, *formatArgs)

@JvmName("stringForPlain")
fun stringFor(fragment: Fragment, @StringRes id: Int, vararg formatArgs: Any): Lazy<String> = fragment.stringFor(id, *formatArgs)

/**
 * quantity picks the plural form but is not itself a format argument, so a string such as "%d
 * items" needs the number passed again: quantityStringFor(id, 3, 3).
 */
fun Context.quantityStringFor(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): Lazy<String> =
    lazy { resources.getQuantityString(id, quantity, *formatArgs) }

/**
 * The context is taken when this is called, and the string is built when it is first read.
 */
fun View.quantityStringFor(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): Lazy<String> =
    context.quantityStringFor(id, quantity, *formatArgs)

/**
 * The dimension in pixels, as a float.
 */
fun Context.dimenFor(@DimenRes id: Int): Lazy<Float> = lazy { resources.getDimension(id) }

fun View.dimenFor(@DimenRes id: Int): Lazy<Float> = lazy { resources.getDimension(id) }

/**
 * Fragment.getResources calls requireContext, so this also throws if first read while the fragment
 * is detached.
 */
fun Fragment.dimenFor(@DimenRes id: Int): Lazy<Float> = lazy { resources.getDimension(id) }

@JvmName("dimenForPlain")
fun dimenFor(context: Context, @DimenRes id: Int): Lazy<Float> = context.dimenFor(id)

@JvmName("dimenForPlain")
fun dimenFor(view: View, @DimenRes id: Int): Lazy<Float> = view.dimenFor(id)

/**
 * The dimension in whole pixels, as a size: rounded, and at least one pixel when not zero.
 */
fun Context.dimenInPxFor(@DimenRes id: Int): Lazy<Int> = lazy { resources.getDimensionPixelSize(id) }

/**
 * getDimensionPixelSize rounds, so 0.3px gives 0.3f from dimenFor but 1 here, and 2.5px gives 2.5f
 * and 3.
 */
fun View.dimenInPxFor(@DimenRes id: Int): Lazy<Int> = lazy { resources.getDimensionPixelSize(id) }

fun Fragment.dimenInPxFor(@DimenRes id: Int): Lazy<Int> = lazy { resources.getDimensionPixelSize(id) }

@JvmName("dimenInPxForPlain")
fun dimenInPxFor(context: Context, @DimenRes id: Int): Lazy<Int> = context.dimenInPxFor(id)

@JvmName("dimenInPxForPlain")
fun dimenInPxFor(view: View, @DimenRes id: Int): Lazy<Int> = view.dimenInPxFor(id)

fun Context.colorFor(@ColorRes id: Int): Lazy<Int> = lazy { ContextCompat.getColor(this, id) }

fun View.colorFor(@ColorRes id: Int): Lazy<Int> = context.colorFor(id)

/**
 * Unlike the View form, which takes its context at once, this reaches the context only on first
 * read.
 */
fun Fragment.colorFor(@ColorRes id: Int): Lazy<Int> = lazy { ContextCompat.getColor(requireContext(), id) }

@JvmName("colorForPlain")
fun colorFor(context: Context, @ColorRes id: Int): Lazy<Int> = context.colorFor(id)

@JvmName("colorForPlain")
fun colorFor(view: View, @ColorRes id: Int): Lazy<Int> = view.colorFor(id)

fun Context.intFor(@IntegerRes id: Int): Lazy<Int> = lazy { resources.getInteger(id) }

fun View.intFor(@IntegerRes id: Int): Lazy<Int> = lazy { resources.getInteger(id) }

fun Fragment.intFor(@IntegerRes id: Int): Lazy<Int> = lazy { resources.getInteger(id) }

fun Context.vectorDrawableFor(@DrawableRes id: Int): Lazy<Drawable?> = lazy { AppCompatResources.getDrawable(this, id) }

fun View.vectorDrawableFor(@DrawableRes id: Int): Lazy<Drawable?> = context.vectorDrawableFor(id)

fun Fragment.vectorDrawableFor(@DrawableRes id: Int): Lazy<Drawable?> =
    lazy { AppCompatResources.getDrawable(requireContext(), id) }

/**
 * The colour that the theme gives the attribute: the colour resource it points at, or the colour
 * value it holds.
 */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    // resolveAttribute follows references, so an attribute set to a colour resource leaves its id
    // in resourceId, while a literal colour leaves resourceId 0 and the ARGB value in data.
    val typedValue = resolveThemeAttribute(attr)
    return if (typedValue.resourceId != 0) {
        // The colour is looked up by resource id, so a colour resource that is a selector gives
        // its default colour.
        ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

@ColorInt
fun View.getThemeColor(@AttrRes attr: Int): Int = context.getThemeColor(attr)

@ColorInt
@JvmName("getThemeColorPlain")
fun getThemeColor(context: Context, @AttrRes attr: Int): Int = context.getThemeColor(attr)

/**
 * The theme is read on first access, so a later change to the context's theme before that read is
 * still picked up.
 */
fun Context.themeAttributeColorFor(@AttrRes attr: Int): Lazy<Int> = lazy { getThemeColor(attr) }

fun View.themeAttributeColorFor(@AttrRes attr: Int): Lazy<Int> = lazy { context.getThemeColor(attr) }

fun Fragment.themeAttributeColorFor(@AttrRes attr: Int): Lazy<Int> = lazy { requireContext().getThemeColor(attr) }

@JvmName("themeAttributeColorForPlain")
fun themeAttributeColorFor(context: Context, @AttrRes attr: Int): Lazy<Int> = context.themeAttributeColorFor(attr)

@JvmName("themeAttributeColorForPlain")
fun themeAttributeColorFor(view: View, @AttrRes attr: Int): Lazy<Int> = view.themeAttributeColorFor(attr)

/**
 * The resource, such as a style or a drawable, that the theme gives the attribute; 0 if none.
 */
fun Context.getThemeResourceId(@AttrRes attr: Int): Int = resolveThemeAttribute(attr).resourceId

fun View.getThemeResourceId(@AttrRes attr: Int): Int = context.getThemeResourceId(attr)

/**
 * The integer value that the theme gives the attribute.
 */
fun Context.getThemeInteger(@AttrRes attr: Int): Int = resolveThemeAttribute(attr).data

fun View.getThemeInteger(@AttrRes attr: Int): Int = context.getThemeInteger(attr)

/**
 * The boolean the theme gives the attribute, or [default] when the theme does not set it.
 */
fun Context.getThemeBooleanOrDefault(@AttrRes attr: Int, default: Boolean = false): Boolean {
    val typedValue = TypedValue()
    // Both the lookup result and the type are checked, so an attribute that is missing or holds a
    // non-boolean, such as a colour, gives default; a true boolean is stored as non-zero data.
    return if (theme.resolveAttribute(attr, typedValue, true) && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
        typedValue.data != 0
    } else {
        default
    }
}

/**
 * Unlike getThemeBooleanOrDefault, this does not check whether resolveAttribute found the
 * attribute, so callers read resourceId or data from whatever TypedValue it leaves.
 */
private fun Context.resolveThemeAttribute(@AttrRes attr: Int): TypedValue {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue
}
