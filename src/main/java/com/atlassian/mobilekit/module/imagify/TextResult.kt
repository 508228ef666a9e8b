package com.atlassian.mobilekit.module.imagify

import com.google.mlkit.vision.text.Text

/**
 * This class is the implementation of [RecognitionResult] that represents a text recognized by MLKit.
 */
class TextResult(
    private val text: Text
) : RecognitionResult<Text>(recognisedText = text) {

    /**
     * Uses one handle per ML Kit line that has a bounding box.
     */
    override fun getRectHandles(): List<RectangleHandle> = rectHandles(text)
}
