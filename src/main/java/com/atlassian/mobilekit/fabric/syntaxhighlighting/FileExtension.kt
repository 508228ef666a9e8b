@file:JvmName("FileExtension")

package com.atlassian.mobilekit.fabric.syntaxhighlighting

/**
 * The part of a file name after its last dot, lower-cased, or "" when it has none.
 */
fun fileExtension(fileName: String): String =
    fileName.substringAfterLast('.', "").lowercase()
