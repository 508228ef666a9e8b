package com.atlassian.mobilekit.module.imagify

/**
 * This class is an abstract class that represents a text recognized by a text detection API. Extend this class for pluggable text detectors.
 */
abstract class RecognitionResult<E>(private val recognisedText: E
) {

    /**
     * Each handle is a piece of text with its box. TableRecognizer arranges these into rows.
     */
    abstract fun getRectHandles(): List<RectangleHandle>
}
