/*
 * Scans camera frames for QR codes with ML Kit and publishes codes whose on-screen box lies inside
 * an overlay view. A frame that arrives while a scan is in flight is closed without processing.
 * Otherwise the analyzer records scale factors from the image to the preview size and runs the
 * scanner. When the scan completes, it clears the busy flag and closes the frame. Results go to a
 * LiveData as success or failure, and a match also closes the scanner.
 */
package com.atlassian.android.jira.core.ui.qrcode

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

class QRCodeAnalyzer(
    private val overlay: View,
    private val previewView: PreviewView
) : ImageAnalysis.Analyzer {

    private val _state = MutableLiveData<Result<Barcode>>()
    val state: LiveData<Result<Barcode>> = _state

    /**
     * This busy flag is shared between the analyzer thread and the scanner's completion callback,
     * so only one frame is processed at a time.
     */
    private var isScanning = AtomicBoolean(false)

    private val scanner: BarcodeScanner by lazy {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        BarcodeScanning.getClient(options)
    }

    /**
     * These image-to-preview scale factors are refreshed for each processed frame and read later
     * when bounding boxes are mapped.
     */
    private var scaleX = 1f
    private var scaleY = 1f

    private fun translateX(x: Float) = x * scaleX
    private fun translateY(y: Float) = y * scaleY

    private fun adjustBoundingRect(rect: Rect) = RectF(
        translateX(rect.left.toFloat()),
        translateY(rect.top.toFloat()),
        translateX(rect.right.toFloat()),
        translateY(rect.bottom.toFloat())
    )

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null && !isScanning.get()) {
            isScanning.compareAndSet(false, true)

            // The preview is portrait while the camera image is landscape, so width and height swap
            scaleX = previewView.width.toFloat() / mediaImage.height.toFloat()
            scaleY = previewView.height.toFloat() / mediaImage.width.toFloat()

            val image = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees
            )

            scanner.process(image)
                .addOnSuccessListener { onSuccess(it) }
                .addOnFailureListener { onFailure(it) }
                .addOnCompleteListener {
                    // The frame is closed only after the scan completes, so the image stays open
                    // while ML Kit reads it.
                    isScanning.compareAndSet(true, false)
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }

    private fun onSuccess(barcodes: List<Barcode>) {
        if (barcodes.isNotEmpty()) {
            val overlayHitRect = Rect()
            overlay.getHitRect(overlayHitRect)
            barcodes.forEach { barcode ->
                barcode.boundingBox?.let { rect ->
                    val adjustedRect = adjustBoundingRect(rect)
                    val boundingBox = Rect()
                    adjustedRect.roundOut(boundingBox)
                    // Example: a 1080-pixel-wide preview and a 1440-pixel-tall frame give scaleX
                    // 0.75, so a box from 400 to 800 maps to 300 to 600 before this test.
                    if (boundingBox.isRectWithinRect(overlayHitRect)) {
                        _state.value = Result.success(barcode)
                        scanner.close()
                    }
                }
            }
        }
    }

    private fun onFailure(exception: Exception) {
        _state.value = Result.failure(exception)
    }

    /**
     * A null receiver counts as not contained.
     */
    private fun Rect?.isRectWithinRect(enclosingRect: Rect): Boolean {
        this ?: return false
        return enclosingRect.contains(this)
    }
}
