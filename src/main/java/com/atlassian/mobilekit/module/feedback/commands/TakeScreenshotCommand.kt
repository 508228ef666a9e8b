/*
 * Captures the activity's current screen as a PNG image and reports the stored file name, or null,
 * to a receiver. run blocks its caller on a latch while getScreenshot, started through
 * runOnUiThread, copies pixels with PixelCopy and answers through an OnBitmapReady callback. When
 * an AppCompatActivity shows a dialog fragment, the dialog window and the activity window are
 * copied separately and then merged into one bitmap. Capture failures, an interrupt and a failed
 * store each end with null sent to the receiver.
 */
package com.atlassian.mobilekit.module.feedback.commands

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.ImageStore
import com.atlassian.mobilekit.module.core.Receiver
import com.atlassian.mobilekit.module.core.UiNotifier
import com.atlassian.mobilekit.module.core.utils.CountDownLatchWithResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The activity supplies the windows to copy and the fragment manager searched for dialogs;
 * imageStore keeps the finished bitmap.
 */
class TakeScreenshotCommand(
    private val activity: Activity,
    private val imageStore: ImageStore,
    receiver: Receiver<String?>,
    uiNotifier: UiNotifier
) : AbstractCommand<String?>(receiver, uiNotifier) {

    companion object {
        val LOG_TAG: String = TakeScreenshotCommand::class.java.simpleName

        /**
         * The timestamp pattern has second resolution, so two captures within the same second get
         * the same name.
         */
        @SuppressLint("SimpleDateFormat")
        private val SDF = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
    }

    override fun run() {
        // Either callback sets the result before counting down, so the waiting thread reads a
        // bitmap or null once the latch opens.
        val countDownLatchWithResult = CountDownLatchWithResult<Bitmap?>(1).apply {
            runOnUiThread {
                getScreenshot(object : OnBitmapReady {
                    override fun onBitmapReady(bitmap: Bitmap) {
                        setResult(bitmap)
                        countDown()
                    }

                    override fun onBitmapFailure(throwable: Throwable) {
                        setResult(null)
                        Sawyer.safe.e(
                            LOG_TAG,
                            throwable,
                            "onBitmapFailure while taking screenshot"
                        )
                        countDown()
                    }
                })
            }
        }
        try {
            // Waits at most five seconds; the boolean telling whether the latch reached zero is
            // not checked, so the result is read either way.
            countDownLatchWithResult.await(5, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Sawyer.safe.e(LOG_TAG, e, "Interrupt occurred. Abort Feedback.")
            updateReceiver(null)
            return
        }

        val bitmap = countDownLatchWithResult.result
        if (bitmap == null) {
            Sawyer.safe.e(LOG_TAG, "Error in retrieving screenshot. Abort Feedback.")
            updateReceiver(null)
            return
        }
        // The name is "img_", the formatted current time and ".png", and it is passed on only if
        // storeImage reports success.
        val uri = "img_${SDF.format(Date(System.currentTimeMillis()))}.png"
        val isStored = imageStore.storeImage(uri, bitmap)
        updateReceiver(if (isStored) uri else null)
    }

    private fun getScreenshot(onBitmapReady: OnBitmapReady) {
        val rootView: View = activity.window.decorView.rootView

        // In case is presented a dialog, we need to get it's rootView.
        val dialogFragment = if (activity is AppCompatActivity) {
            activity.supportFragmentManager.fragments
                .reversed()
                .firstOrNull { it is DialogFragment && it.dialog != null && it.dialog!!.isShowing } as DialogFragment?
        } else {
            null
        }

        // A null here means no showing dialog window, so only the activity window is copied.
        val mainBitmapView = dialogFragment?.dialog?.window?.decorView?.rootView
        if (mainBitmapView == null) {
            buildBitmap(rootView, activity.window, onBitmapReady)
        } else {
            // The dialog window is copied first and then the activity window; a failure in either
            // step goes straight to the caller's callback.
            buildBitmap(
                mainBitmapView,
                dialogFragment?.dialog?.window,
                object : OnBitmapReady {
                    override fun onBitmapReady(bitmap: Bitmap) {
                        buildBitmap(
                            rootView,
                            activity.window,
                            object : OnBitmapReady {
                                override fun onBitmapReady(rootViewBitmap: Bitmap) {
                                    val rootLoc = IntArray(2)
                                    rootView.getLocationOnScreen(rootLoc)
                                    val mainLoc = IntArray(2)
                                    mainBitmapView.getLocationOnScreen(mainLoc)

                                    // The dialog image is drawn at its screen position relative to
                                    // the root, e.g. root at (0, 60) and dialog at (120, 460)
                                    // gives an offset of (120, 400).
                                    val canvas = Canvas(rootViewBitmap)
                                    canvas.drawBitmap(
                                        bitmap,
                                        (mainLoc[0] - rootLoc[0]).toFloat(),
                                        (mainLoc[1] - rootLoc[1]).toFloat(),
                                        Paint()
                                    )
                                    onBitmapReady.onBitmapReady(rootViewBitmap)
                                }

                                override fun onBitmapFailure(throwable: Throwable) {
                                    onBitmapReady.onBitmapFailure(throwable)
                                }
                            }
                        )
                    }

                    override fun onBitmapFailure(throwable: Throwable) {
                        onBitmapReady.onBitmapFailure(throwable)
                    }
                }
            )
        }
    }

    /**
     * Copies the window area covered by view into a new bitmap of the view's size; the result or
     * error arrives later on the main looper, not on return.
     */
    private fun buildBitmap(view: View, window: Window?, onBitmapReady: OnBitmapReady) {
        // A zero width or height makes createBitmap throw. That is reported through
        // onBitmapFailure.
        val bitmap = runCatching {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        }.getOrElse { ex ->
            onBitmapReady.onBitmapFailure(ex)
            return
        }
        // PixelCopy reads window coordinates, so a view at (0, 80) in its window that is 1080 by
        // 600 gives Rect(0, 80, 1080, 680).
        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)
        runCatching {
            PixelCopy.request(
                window ?: activity.window,
                Rect(
                    locationOfViewInWindow[0],
                    locationOfViewInWindow[1],
                    locationOfViewInWindow[0] + view.width,
                    locationOfViewInWindow[1] + view.height
                ), bitmap,
                { copyResult ->
                    when (copyResult) {
                        PixelCopy.SUCCESS -> {
                            onBitmapReady.onBitmapReady(bitmap)
                        }
                        else -> onBitmapReady.onBitmapFailure(
                            RuntimeException("PixelCopy error code: $copyResult")
                        )
                    }
                },
                Handler(Looper.getMainLooper())
            )
        }.onFailure { ex ->
            Sawyer.safe.e(LOG_TAG, ex, "An exception during PixelCopy request")
            // Exceptions thrown by the request call itself are logged and reported as a failure.
            onBitmapReady.onBitmapFailure(ex)
        }
    }
}
