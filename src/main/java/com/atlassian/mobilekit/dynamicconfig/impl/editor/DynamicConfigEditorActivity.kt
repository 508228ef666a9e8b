/*
 * Hosts the dynamic config editor screen in a Compose activity built from its intent extras. The
 * "context" extra holds a JSON-encoded DynamicConfigContext that is decoded with the shared json
 * instance. The optional "suffix" extra is passed on as the cache name suffix. Both extras are
 * read lazily, on first use inside setContent.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.editor

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.editor.DynamicConfigEditorScreen
import com.atlassian.mobilekit.dynamicconfig.impl.json

internal class DynamicConfigEditorActivity : ComponentActivity() {
    /**
     * Throws if the "context" extra is missing, because the non-null assertion fails, or if its
     * JSON does not decode.
     */
    private val cacheContext by lazy {
        json.decodeFromString<DynamicConfigContext>(intent.getStringExtra("context")!!)
    }

    /**
     * Null when no "suffix" extra was supplied.
     */
    private val cacheSuffix by lazy {
        intent.getStringExtra("suffix")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(
                colorScheme = if (isSystemInDarkTheme()) {
                    darkColorScheme()
                } else {
                    lightColorScheme()
                }
            ) {
                // Back navigation from the screen finishes this activity.
                DynamicConfigEditorScreen(
                    appContext = this,
                    context = cacheContext,
                    cacheNameSuffix = cacheSuffix,
                    onBack = ::finish
                )
            }
        }
    }

    companion object
}
