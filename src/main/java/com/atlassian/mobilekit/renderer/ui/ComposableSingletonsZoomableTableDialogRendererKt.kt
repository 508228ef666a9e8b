/*
 * Holds two composable lambdas for the zoomable table dialog as single shared instances. The first
 * draws a 24dp cross icon whose content description is a localized close string. The second
 * renders the localized reset option as body1 text. Each getter returns whatever its field holds
 * at call time, so reassigning a field changes what later callers get.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsZoomableTableDialogRendererKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AtlaskitR.drawable.ak_cross),
            contentDescription = stringResource(R.string.editor_table_close_zoomable_table_description),
            modifier = Modifier.size(24.dp),
        )
    }

    /**
     * The RowScope receiver lets this text be placed directly as row content, padded 16dp
     * vertically and 32dp at the end.
     */
    @JvmField
    var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.editor_table_zoomable_table_reset_option),
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            style = MaterialTheme.typography.body1,
        )
    }

    /**
     * Returns the current lambda_1 reference, not a value captured at creation.
     */
    internal fun getLambda_1(): @Composable () -> Unit = lambda_1

    internal fun getLambda_2(): @Composable RowScope.() -> Unit = lambda_2
}
