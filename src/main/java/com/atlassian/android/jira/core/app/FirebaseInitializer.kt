/*
 * Configures Firebase from the app's bundled resource values. When the installation ID later
 * arrives asynchronously, it is added as a tag on error events.
 */
package com.atlassian.android.jira.core.app

import android.content.Context
import androidx.startup.Initializer
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.google.firebase.Firebase
import com.google.firebase.FirebaseOptions
import com.google.firebase.initialize
import com.google.firebase.installations.installations

class FirebaseInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // fromResource returns null when those resource values are absent. In that case Firebase
        // is not initialized and no tag is added.
        FirebaseOptions.fromResource(context)?.let { firebaseOptions ->
            Firebase.initialize(context, firebaseOptions)
            // The listener runs only if the ID lookup succeeds. A failure adds no tag and is not
            // reported.
            Firebase.installations.id.addOnSuccessListener { firebaseInstanceId ->
                ErrorEventLogger.addTags(mapOf("FIREBASE_INSTANCE_ID" to firebaseInstanceId))
            }
        }
    }

    /**
     * No prerequisites, so DevToolsInitializer can depend on it without creating a cycle.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
