/*
 * Adapts Firebase text recognition output to RecognitionResult, passing the wrapped text to
 * rectHandles for its handles.
 */
package com.atlassian.mobilekit.module.imagify

import com.google.firebase.ml.vision.text.FirebaseVisionText

class VisionTextResult(private val text: FirebaseVisionText) :
    RecognitionResult<FirebaseVisionText>(text) {

    override fun getRectHandles(): List<RectangleHandle> {
        return rectHandles(text)
    }
}
