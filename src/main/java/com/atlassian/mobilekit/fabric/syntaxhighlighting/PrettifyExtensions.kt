package com.atlassian.mobilekit.fabric.syntaxhighlighting

import prettify.parser.Prettify

/**
 * The file extensions that the parser has a language handler for: the keys of its handler registry.
 */
@Suppress("UNCHECKED_CAST")
internal val Prettify.supportedExtensions: Set<String>
    get() = Prettify::class.java.getDeclaredField("langHandlerRegistry")
        .apply { isAccessible = true }
        .let { (it.get(this) as Map<String, Any>).keys }
