/*
 * Answers the web editor's getCollabConfig promise with values from collabConfig and the account
 * id provider, and hands every other promise name to PromiseBridge. The host must set collabConfig
 * before the editor asks for it. It is cleared only when all dependencies are released.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.hybrid.core.internal.PromiseBridge
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * A promise bridge for passing the collab configuration back into the editor.
 */
internal class EditorPromiseBridge (private val parser: Parser): PromiseBridge(parser = parser) {

    var collabConfig: CollabConfig? = null

    override fun onReleaseDependencies(releaseAll: Boolean) {
        super.onReleaseDependencies(releaseAll)
        // A partial release keeps collabConfig, so it is still there for the next request.
        if (releaseAll) {
            collabConfig = null
        }
    }

    companion object {
        private const val INIT_PARAM_NAME = "getCollabConfig"
    }

    @JavascriptInterface
    override fun submitPromise(name: String, uuid: String, args: String) {
        if (name == INIT_PARAM_NAME) {
            Sawyer.unsafe.d("EditorPromiseBridge", "submitPromise $name $uuid : $collabConfig")

            // collabConfig and accountIdProvider are read when this block runs on the UI thread,
            // not when the log line runs on the calling thread.
            runOnUiThread {
                // With no config, baseUrl and documentAri are both null.
                val map = mapOf(
                    "baseUrl" to collabConfig?.baseUrl?.createServiceBaseUrl("")?.trimEnd('/'),
                    "documentAri" to collabConfig?.documentAri?.toString(),
                    "userId" to accountIdProvider?.accountId
                )
                // Resolving with the uuid the editor sent settles the matching pending promise.
                resolvePromise(uuid, parser.toJson(map))
            }
        } else {
            super.submitPromise(name, uuid, args)
        }
    }
}
