/*
 * Wraps Firebase document text recognition output as a RecognitionResult, delegating rectangle
 * handle extraction to rectHandles.
 */
package com.atlassian.mobilekit.module.imagify

import com.google.firebase.ml.vision.document.FirebaseVisionDocumentText

class VisionDocumentResult(private val text: FirebaseVisionDocumentText) :
    RecognitionResult<FirebaseVisionDocumentText>(text) {

    override fun getRectHandles(): List<RectangleHandle> {
        return rectHandles(text)
    }
}
