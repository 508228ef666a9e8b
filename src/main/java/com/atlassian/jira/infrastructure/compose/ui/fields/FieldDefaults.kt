package com.atlassian.jira.infrastructure.compose.ui.fields

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object FieldDefaults {

    /**
     * The colour that dims the screen behind a field's sheet.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun getScrimColor(): Color = BottomSheetDefaults.ScrimColor
}
