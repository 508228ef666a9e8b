/*
 * Runs Android runtime permission requests through one shared Consent instance, reached by the
 * companion's request and handle. request reports an immediate grant when nothing is missing,
 * shows an explanation dialog first, or issues the system request under a new code and keeps the
 * PermissionRequest in pendingRequests. handle must then receive the activity's results; it finds
 * the request by code, removes it, and reports a grant or the declined permissions. Codes never
 * issued or already handled are ignored.
 */
package com.atlassian.mobilekit.fabric.consent

import android.app.Activity
import android.util.SparseArray
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.atlassian.mobilekit.fabric.shared.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode

/**
 * Utility class to request permissions and show explanations to users
 */
class Consent private constructor() {

    /**
     * Maps each issued request code to its PermissionRequest until handle consumes the result for
     * that code.
     */
    private val pendingRequests = SparseArray<PermissionRequest>()

    /**
     * Requests multiple permissions to the system. If at least one of the permissions needs explanation then a dialog
     * will be shown to the user before the request execution
     */
    private fun requestPermissions(
        request: PermissionRequest,
        permissionLauncher: ((Activity, Array<String>, Int) -> Unit)?,
    ) {
        // When every permission is already provided, no dialog or system call happens and the
        // grant callback fires at once.
        if (request.hasUnprovidedPermissions()) {
            if (request.hasPermissionsThatNeedExplanation()) {
                showExplanation(request, permissionLauncher)
            } else {
                executeRequest(request, permissionLauncher)
            }
        } else {
            request.fireOnPermissionsGranted()
        }
    }

    private fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        pendingRequests[requestCode]?.also { request ->
            pendingRequests.remove(requestCode)

            // Both arrays empty means the interaction was cancelled; the request was already
            // removed above, so it gets no callback at all.
            if (permissions.isEmpty() && grantResults.isEmpty()) {
                // request is cancelled
                return
            }

            val declinedPermissions = DeclinedPermissions.from(permissions, grantResults, request)

            if (declinedPermissions.isEmpty()) {
                request.fireOnPermissionsGranted()
            } else {
                request.fireOnPermissionsDeclined(declinedPermissions)
            }
        }
    }

    private fun executeRequest(request: PermissionRequest, permissionLauncher: ((Activity, Array<String>, Int) -> Unit)?) {
        // Codes start at 1 and rise by one per request, so append always adds past the largest key
        // already stored.
        val requestId = NEXT_ID.incrementAndGet()
        pendingRequests.append(requestId, request)
        if (permissionLauncher != null) {
            permissionLauncher(request.getContext(), request.getUnprovidedPermissions(), requestId)
        } else {
            ActivityCompat.requestPermissions(
                request.getContext(),
                request.getUnprovidedPermissions(),
                requestId,
            )
        }
    }

    private fun showExplanation(request: PermissionRequest, permissionLauncher: ((Activity, Array<String>, Int) -> Unit)?) {
        // The system request is not issued here; it runs only when this listener is triggered.
        request.explanationListener = {
            executeRequest(request, permissionLauncher)
        }

        val builder = AlertDialog.Builder(request.getContext())
            .setTitle(R.string.fabric_common_consent_default_explanation_title)
            .setMessage(R.string.fabric_common_consent_default_explanation_message)
            .setPositiveButton(R.string.fabric_common_consent_default_explanation_confirm, null)
            .setOnDismissListener {
                request.fireOnExplanationCompleted()
            }
        // Whatever fireOnExplanationRequested returns is what gets shown, so the request can
        // adjust or replace the default builder.
        request.fireOnExplanationRequested(builder).show()
    }

    companion object {

        private val NEXT_ID = AtomicInteger()

        /**
         * Created on first use of request or handle, with no locking around the creation.
         */
        private val instance: Consent by lazy(LazyThreadSafetyMode.NONE) { Consent() }

        fun handle(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            instance.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        fun request(request: PermissionRequest, permissionLauncher: ((Activity, Array<String>, Int) -> Unit)? = null) {
            instance.requestPermissions(request, permissionLauncher)
        }
    }
}
