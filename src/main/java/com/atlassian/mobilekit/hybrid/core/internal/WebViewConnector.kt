/*
 * Runs a script with parameters in a web view, either passing a result converted to returnType to
 * a callback or discarding it.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import java.lang.reflect.Type

public interface WebViewConnector {
    public fun <T> evaluateJavascript(
        script: String,
        callback: ((T) -> Unit),
        returnType: Type,
        vararg params: Any?,
    )

    public fun evaluateJavascript(
        script: String,
        vararg params: Any?,
    )
}
