/*
 * Shows one feature flag and lets the user override its value. The client identifier and selected
 * key come from saved state or, failing that, the launch intent, and a FeatureFlagEditor is built
 * from the identifier. The flag loads in lifecycleScope into a Compose state that starts as
 * Loading and becomes Success or Error. The screen reads that state. Saving parses the text by key
 * type, then either restores the flag when the value is unchanged or writes an Override, and
 * finishes with RESULT_OK.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import com.atlassian.mobilekit.module.featureflags.editor.ui.Result.Error
import com.atlassian.mobilekit.module.featureflags.editor.ui.Result.Loading
import com.atlassian.mobilekit.module.featureflags.editor.ui.Result.Success
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.getSelectedKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putSelectedKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.screens.FeatureFlagEditorScreen
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeatureFlagEditorActivity : AppCompatActivity() {
    /**
     * The screen reads this state. It starts as Loading, loadFlag sets it once to Success or
     * Error, and saveFlag assumes it is Success.
     */
    internal val featureFlagEditorState = mutableStateOf<Result<FeatureFlagData<*>>>(Loading)
    private lateinit var editor: FeatureFlagEditor

    /**
     * These are assigned only after both null checks in onCreate pass, and onSaveInstanceState
     * reads them back.
     */
    private lateinit var identifier: String
    private lateinit var selectedKey: FeatureFlagKey<*>

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is checked first and the intent extras are the fallback, so a recreated
        // activity reopens the key it saved.
        val identifier = savedInstanceState?.getClientIdentifier() ?: intent.extras?.getClientIdentifier()
        val selectedKey = savedInstanceState?.getSelectedKey() ?: intent.extras?.getSelectedKey()

        // The content reads featureFlagEditorState.value, so the screen first renders Loading and
        // recomposes when loadFlag replaces the state.
        setContent {
            FeatureFlagTheme {
                val systemUiController = rememberSystemUiController()
                val systemBarColor = MaterialTheme.colorScheme.background
                val darkIcons = !isSystemInDarkTheme()
                // The effect is keyed on the controller, colour and icon flag, so both bars are
                // recoloured when the theme or dark mode changes. Nothing needs undoing, so
                // onDispose is empty.
                DisposableEffect(systemUiController, systemBarColor, darkIcons) {
                    systemUiController.setStatusBarColor(
                        color = systemBarColor,
                        darkIcons = darkIcons
                    )
                    systemUiController.setNavigationBarColor(
                        color = systemBarColor,
                        darkIcons = darkIcons
                    )

                    onDispose {}
                }

                FeatureFlagEditorScreen(
                    featureFlagDataResult = featureFlagEditorState.value,
                    onBack = {
                        finish()
                    },
                    onSave = {
                        saveFlag(it)
                    },
                    onFlagNotFound = {
                        finish()
                    }
                )
            }
        }

        // When neither source supplies a value, this throws IllegalArgumentException with the
        // localized message. Passing the check also smart-casts the local to non-null for the
        // assignment below.
        requireNotNull(identifier) {
            getString(R.string.fx3_error_identifier_null)
        }

        requireNotNull(selectedKey) {
            getString(R.string.fx3_error_key_null)
        }

        this.identifier = identifier
        this.selectedKey = selectedKey

        editor = FeatureFlagEditor(applicationContext, identifier)

        loadFlag(selectedKey, editor)
    }

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     * A null flag becomes Error with a localized message.
     */
    private fun loadFlag(selectedKey: FeatureFlagKey<*>, editor: FeatureFlagEditor): Job =
        lifecycleScope.launch {
            val flag = editor.getFlag(selectedKey)
            if (flag == null) {
                featureFlagEditorState.value = Error(getString(R.string.fx3_error_flag_null))
            } else {
                featureFlagEditorState.value = Success(selectedFlag = flag)
            }
        }

    /**
     * Stores both values so that onCreate takes the savedInstanceState branch after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putClientIdentifier(identifier)
        outState.putSelectedKey(selectedKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun saveFlag(textFieldValue: String) {
        // Saving is only possible once a flag has been loaded successfully
        val (key, flag) = (featureFlagEditorState.value as Success<FeatureFlagData<*>>).selectedFlag

        // The new value is compared with the loaded one. For example, an IntKey loaded as 5 with
        // text "5" calls restoreFlag, while text "7" puts an IntKey flag with value 7 and reason
        // Override.
        when (key) {
            is BooleanKey -> {
                val value = (flag as FeatureFlag<Boolean>).value
                // toBoolean is true only for "true" in any letter case, so "TRUE" gives true and
                // "yes" gives false.
                val newValue = textFieldValue.toBoolean()

                if (newValue == value) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(
                        key = BooleanKey(key.identifier),
                        featureFlag = FeatureFlag(
                            value = newValue,
                            evaluationReason = EvaluationReason.Override
                        )
                    )
                }
            }
            is IntKey -> {
                val value = (flag as FeatureFlag<Int>).value
                // Text such as "1.5" or "abc" throws NumberFormatException.
                val newValue = textFieldValue.toInt()

                if (newValue == value) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(
                        key = IntKey(key.identifier),
                        featureFlag = FeatureFlag(
                            value = newValue,
                            evaluationReason = EvaluationReason.Override
                        )
                    )
                }
            }
            is DoubleKey -> {
                val value = (flag as FeatureFlag<Double>).value
                // Comparison is on the parsed number, so both "1" and "1.0" equal a loaded 1.0 and
                // restore the flag.
                val newValue = textFieldValue.toDouble()

                if (newValue == value) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(
                        key = DoubleKey(key.identifier),
                        featureFlag = FeatureFlag(
                            value = newValue,
                            evaluationReason = EvaluationReason.Override
                        )
                    )
                }
            }
            is StringKey -> {
                val value = (flag as FeatureFlag<String>).value
                // The text is compared exactly, with no trimming, so " on" differs from "on" and
                // is stored as an override.
                val newValue = textFieldValue

                if (newValue == value) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(
                        key = StringKey(key.identifier),
                        featureFlag = FeatureFlag(
                            value = newValue,
                            evaluationReason = EvaluationReason.Override
                        )
                    )
                }
            }
        }

        // RESULT_OK is set only here. The back and not-found callbacks finish without setting a
        // result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Writes the same two extras that onCreate reads, so an intent built here passes both null
         * checks.
         */
        fun createIntent(
            context: Context,
            identifier: String,
            key: FeatureFlagKey<*>
        ): Intent =
            Intent(context, FeatureFlagEditorActivity::class.java).apply {
                putSelectedKey(key)
                putClientIdentifier(identifier)
            }
    }
}
