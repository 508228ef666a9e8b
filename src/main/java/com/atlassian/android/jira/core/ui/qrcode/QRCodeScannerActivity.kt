package com.atlassian.android.jira.core.ui.qrcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.databinding.ActivityQrCodePreviewBinding
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.guava.await
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Main Activity for scanning QRCode, this activity is responsible for delegating all actions on QRCode scanning.
 *
 * The code that sets up the QRCode scanning and required permissions should be driven from here.
 */
internal open class QRCodeScannerActivity : AppCompatActivity() {
    protected lateinit var binding: ActivityQrCodePreviewBinding

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) setupQRCodeScanner()
        else {
            // After a denial, no rationale being offered means the user chose not to be asked
            // again (or policy blocks it), so this is reported as a failure rather than asking
            // again.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                onScannedFailed(SecurityException("Camera permission denied"))
            } else {
                // The dialog re-requests on dismiss, so this loop repeats until the permission is
                // granted or permanently denied.
                showRationaleDialog()
            }
        }
    }
    private var imageAnalysis: ImageAnalysis? = null
    private var previewUseCase: Preview? = null

    private var cameraExecutor: ExecutorService? = null
    private var cameraProvider: ProcessCameraProvider? = null

    @SuppressLint("RestrictedApi")
    private suspend fun getCameraProvider(): ProcessCameraProvider {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(applicationContext)
        return cameraProviderFuture.await()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodePreviewBinding.inflate(layoutInflater)
        binding.qrCodeToolbar.cancelButton.setOnClickListener { handleOnCancel() }
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraProvider = null
    }

    override fun onStop() {
        super.onStop()
        stopQRCodeScanner()
    }

    override fun onStart() {
        super.onStart()
        setupQRCodeScanner()
    }

    /**
     * Specifies what actions to carry out when scanning has succeeded. These actions will, most likely, involve firing off an [Intent]
     * and finishing up with this [QRCodeScannerActivity] context.
     *
     * @param barcode the [Barcode] object that has been detected.
     */
    open fun onScannedSuccess(barcode: Barcode?) {
        // Overrides should call super so the camera is released after a result.
        stopQRCodeScanner()
    }

    /**
     * Specifies what actions to carry out when scanning has failed.
     *
     * @param error the Throwable object representing the error that occurred during scanning.
     */
    open fun onScannedFailed(error: Throwable) {
        Sawyer.e(TAG, error.message ?: "")
        stopQRCodeScanner()
    }

    /**
     * Specifies what actions to carry out when scanning has been cancelled.
     */
    open fun handleOnCancel() {
        onBackPressed()
    }

    /**
     * Adds a [View] to be drawn on top of the camera preview view.
     *
     * @param view the View to be displayed on the screen
     */
    fun addView(view: View) {
        binding.root.addView(view)
    }

    /**
     * Removes a [View] on top of the camera preview view.
     *
     * @param view the View to be whisked off the screen
     */
    fun removeView(view: View) {
        binding.root.removeView(view)
    }

    private fun setupQRCodeScanner() {
        try {
            // The provider is reused across stop/start cycles and only cleared in onDestroy.
            if (cameraProvider == null) {
                // Obtains the camera provider once the lifecycle is started, then sets up the camera view.
                lifecycleScope.launchWhenStarted {
                    // Exceptions thrown inside the coroutine never reach the outer catch, so they
                    // are routed to onScannedFailed here.
                    runCatching {
                        cameraProvider = getCameraProvider()
                        setupCameraViewForScanning()
                    }.onFailure { t -> onScannedFailed(t) }
                }
            } else {
                setupCameraViewForScanning()
            }
        } catch (e: Exception) {
            onScannedFailed(e)
        }
    }

    private fun setupCameraViewForScanning() {
        if (isCameraPermissionGranted()) {
            // A fresh executor is needed on each setup because stopQRCodeScanner shuts the
            // previous one down, and a shut-down executor rejects new work.
            cameraExecutor = Executors.newSingleThreadExecutor()
            bindCameraPreview()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Runs from onStop, success and failure; every step uses safe calls, so it tolerates running
     * before setup or more than once.
     */
    private fun stopQRCodeScanner() {
        cameraExecutor?.shutdown()
        imageAnalysis?.clearAnalyzer()
        previewUseCase?.setSurfaceProvider(null)
        cameraProvider?.unbindAll()
    }

    private fun requestCameraPermission() {
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("UnsafeOptInUsageError")
    private fun bindCameraPreview() {
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // onStart runs this on every return to the screen, so earlier use cases are unbound
            // first and only the new preview/analysis pair stays bound.
            cameraProvider?.unbindAll()
            imageAnalysis = getImageAnalysisUseCase()
            previewUseCase = getPreviewUseCase()

            cameraProvider?.bindToLifecycle(this, cameraSelector, previewUseCase, imageAnalysis)
        } catch (e: Exception) {
            Sawyer.e(TAG, e.message ?: "")
            onScannedFailed(e)
        }
    }

    private fun observeScanAnalysisState(liveData: LiveData<Result<Barcode>>) {
        // Observation is tied to this activity's lifecycle; each new analysis use case adds an
        // observer for its own analyzer.
        liveData.observe(this) { result ->
            when {
                result.isSuccess -> onScannedSuccess(result.getOrNull())
                else -> onScannedFailed(requireNotNull(result.exceptionOrNull()))
            }
        }
    }

    private fun getPreviewUseCase(): Preview = Preview.Builder().build().apply {
        setSurfaceProvider(binding.previewView.surfaceProvider)
    }

    /**
     * KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy instead of queueing
     * them.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun getImageAnalysisUseCase(): ImageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build().apply {
            // Relies on setupCameraViewForScanning creating the executor before bindCameraPreview
            // runs; calling this with no executor set throws.
            val executor = cameraExecutor!!
            val analyzer = QRCodeAnalyzer(binding.overlay, binding.previewView)
            observeScanAnalysisState(analyzer.state)
            setAnalyzer(executor, analyzer)
        }


    /**
     * Show a dialog for explaining to the user the necessity of camera permission.
     */
    private fun showRationaleDialog(): AlertDialog {
        // The dismiss listener fires for OK and for any other dismissal, so every close leads back
        // to the permission prompt.
        return MaterialAlertDialogBuilder(asMaterial3(this, true))
            .setTitle(R.string.qr_code_permission_explanation_title)
            .setMessage(R.string.qr_code_permission_explanation_message)
            .setPositiveButton(R.string.ok_button, null)
            .setOnDismissListener { requestCameraPermission() }
            .show()
    }

    companion object {
        private const val TAG = "QRCodeScanner"
    }
}
