/*
 * Holds two composable lambdas as shared singletons: one draws the OK label for a button row, the
 * other draws a sample dialog.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.atlassian.mobilekit.module.featureflags.R

/**
 * Static singletons for FeatureFlagDialogueKt
 */
internal object ComposableSingletonsFeatureFlagDialogueKt {
  val lambda_1: @Composable() (RowScope.() -> Unit) = {
    Text(
          text = stringResource(R.string.fx3_editor_ok)
        )
  }
  /**
   * The no-op onDismiss means neither the OK button nor an outside tap closes this sample dialog.
   */
  val lambda_2: @Composable() () -> Unit = {
    FeatureFlagDialogue(
          text = "this is an alert dialog",
          onDismiss = {}
        )
  }
}
