package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context

/**
 * Creates a new instance of the [DefaultTypeahead] class.
 *
 * @param context The context to be used for view inflation and resource access.
 *
 * @param debounceDelay duration, in milliseconds, defining how quickly results are shown to the
 * user in respect to input.
 */
fun Typeahead(
    context: Context,
    debounceDelay: Long = 200,
): Typeahead = DefaultTypeahead(context, debounceDelay)
