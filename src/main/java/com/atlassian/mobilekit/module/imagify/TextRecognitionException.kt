package com.atlassian.mobilekit.module.imagify

/**
 * Recognising text in a bitmap failed; cause is the recogniser's own failure, when it gave one.
 */
class TextRecognitionException(message: String, cause: Throwable? = null) : Exception(message, cause)
