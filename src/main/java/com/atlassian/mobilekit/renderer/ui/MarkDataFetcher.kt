/*
 * Contract for loading Parcelable data for a prosemirror mark during composition, with a possibly
 * null result, plus a composable configuration hook.
 */
package com.atlassian.mobilekit.renderer.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.prosemirror.model.Mark

interface MarkDataFetcher<T : Mark> {
    @Composable
    fun loadMarkData(mark: T): Parcelable?

    @Composable
    fun configure(configuration: AdfEditorConfiguration)
}
