/*
 * Shows a text file as syntax-highlighted code inside the media viewer. render binds the bottom
 * bar, then reads, highlights and sets the text, and hooks tap-to-toggle fullscreen. Only then
 * does it hand the inflated root to the MediaView, so a read or highlight failure throws before
 * anything is displayed. Fullscreen callbacks hide or show the bottom bar's file info. An
 * oversized file and any read or highlight failure both end as a ViewerException with
 * Reason.fileNotSupported.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.fabric.syntaxhighlighting.CodeTheme
import com.atlassian.mobilekit.fabric.syntaxhighlighting.ComputeLexems
import com.atlassian.mobilekit.fabric.syntaxhighlighting.fileExtension
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesViewerCodeBinding
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.Reason
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
internal class CodePresenter(
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val fullscreenManager: FullscreenManager,
    override val mediaViewerItem: MediaViewerItem
) : MediaViewPresenter {
    /**
     * Inflated once at construction from the provided inflater, so every render call reuses these
     * same views.
     */
    private val binding = MediaservicesViewerCodeBinding.inflate(layoutInflater)

    companion object {
        // Larger files are rejected as not supported
        val MAX_TEXT_FILE_SIZE_BYTES = 1.MiB.toBytes
    }

    override suspend fun render(mediaView: MediaView) {
        binding.bottomBar.bindTo(mediaViewerItem)
        renderCode()
        binding.codeView.setOnClickListener {
            fullscreenManager.toggleFullscreen()
        }
        mediaView.render(binding.root)
    }

    private fun renderCode() {
        // The size is checked before reading so an oversized file is never loaded into memory, and
        // a file of exactly the limit is still read. This throw sits outside the try, so no
        // failure event is sent for it.
        if (mediaViewerItem.file.length() > MAX_TEXT_FILE_SIZE_BYTES) {
            throw ViewerException(Reason.fileNotSupported, mediaViewerItem)
        }
        try {
            val text = mediaViewerItem.file.readText()
            val spannableCode = SpannableStringBuilder(text)
            // ComputeLexems styles spannableCode in place from offset 0, using the extension taken
            // from the item name and the dark theme. Its return value is passed to the shown event
            // as the unsupported-file-type flag.
            val unsupportedFileType = ComputeLexems(
                fileExtension(mediaViewerItem.name),
                spannableCode,
                0,
                getCodeTheme(layoutInflater.context),
                spannableCode.toString()
            ).execute()
            // The text is set only after highlighting, so the view receives the styled spans.
            binding.codeView.text = spannableCode
            mediaViewerEvents.codePresenterShown(mediaViewerItem, unsupportedFileType)
        } catch (e: Throwable) {
            mediaViewerEvents.codePresenterFailure(mediaViewerItem)
            throw ViewerException(Reason.fileNotSupported, mediaViewerItem, e)
        }
    }

    override fun onFullscreenEnabled() {
        binding.bottomBar.fileInfoVisible = false
    }

    override fun onFullscreenDisabled() {
        binding.bottomBar.fileInfoVisible = true
    }

    private fun getCodeTheme(context: Context): CodeTheme {
        // It is always dark theme
        val customContext = ContextThemeWrapper(context, R.style.AtlasKit_Dark)
        // Argument order sets each role: keyword (bold), string, comment (italic), type, literal
        // and other. Each colour is resolved from the wrapped context rather than from the
        // inflater's own theme.
        return CodeTheme(
            CodeTheme.Style(customContext.getColorFromAttributes(R.attr.rendererCodeThemeKeyword), Typeface.BOLD),
            CodeTheme.Style(customContext.getColorFromAttributes(R.attr.rendererCodeThemeString), Typeface.NORMAL),
            CodeTheme.Style(customContext.getColorFromAttributes(R.attr.rendererCodeThemeComment), Typeface.ITALIC),
            CodeTheme.Style(customContext.getColorFromAttributes(R.attr.rendererCodeThemeType), Typeface.NORMAL),
            CodeTheme.Style(customContext.getColorFromAttributes(R.attr.rendererCodeThemeLiteral), Typeface.NORMAL),
            CodeTheme.Style(customContext.getColorFromAttributes(R.attr.rendererCodeThemeOther), Typeface.NORMAL)
        )
    }
}
