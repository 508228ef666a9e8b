/*
 * Renders an inline media node either as a small inline image or as a compact file chip showing an
 * icon and the file name. renderInlineNode builds a FileLocator from the node and fetches its
 * metadata asynchronously through getMetadata. It then branches on the media type: images go
 * through RenderInlineImage and LoadImage when allowInlineImages is set, and everything else,
 * including images when inline images are off, goes to RenderInlineFile. Chip icons are chosen by
 * MIME type first, then by file extension, then by media type. When there is no editor state or it
 * is not editable, tapping either form opens the media viewer for that single file.
 */
package com.atlassian.editor.media.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.editor.ui.media.inlineImage.InlineImage
import com.atlassian.editor.ui.media.inlineImage.LoadingIndicator
import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile.Details
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer
import com.atlassian.mobilekit.renderer.ui.nodes.inline.SelectableInlineNodeRender
import com.atlassian.mobilekit.renderer.ui.utils.scale
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inline renderer for MediaInline nodes, with selection highlighting handled by the
 * SelectableInlineNodeRender base. mediaSource supplies the services configuration, the metadata
 * service and the image service used below.
 */
class RenderMediaInlineNodeSupportLegacy(
    private val mediaSource: MediaSource,
    selectionHighlight: HighlightSelection,
    private val allowInlineImages: Boolean,
) : SelectableInlineNodeRender<MediaInline>(selectionHighlight) {

    /**
     * Built once per renderer from the media services configuration and shared by the click
     * handlers of both the chip and the inline image.
     */
    private val mediaViewer = MediaViewer(mediaSource.mediaServicesConfiguration, null)

    /**
     * Recomposes when fileState changes. Until metadata arrives the media type is null, so the
     * else branch shows the chip in its loading form. Only a resolved IMAGE type with
     * allowInlineImages set switches to the image rendering.
     */
    @Composable
    @SuppressLint("CoroutineCreationDuringComposition")
    override fun renderInlineNode(node: MediaInline, data: Any?) {
        val themeParagraphStyle = AtlasTheme.textStyles.renderer.paragraphNormal
        val localNode = LocalParentNodeProvider.current
        // Falls back to the theme paragraph style when there is no parent node provider or it
        // returns no style.
        val paragraphTextStyle = localNode?.getStyle() ?: themeParagraphStyle

        val fileNameTextStyle = paragraphTextStyle.scale(0.95f)
        // Scales a base of 20 by the ratio of the current font size to the theme size. For
        // example, an 18sp parent over a 16sp theme gives 18 * 20 / 16 = 22.5, which is used as
        // dp. Equal sizes give exactly 20.
        val inlineImageSize = (paragraphTextStyle.fontSize.value * 20) / themeParagraphStyle.fontSize.value
        val fileLocator = FileLocator(node.id, node.collection, occurrenceKey = node.occurrenceKey)
        // State that starts as null and is filled in once the metadata lookup for this locator
        // finishes.
        val fileState = getMetadata(fileLocator)
        val context = LocalContext.current
        when (fileState.value?.details?.mediaType) {
            MediaType.IMAGE -> {
                if (allowInlineImages) {
                    // Node dimensions take priority. When a node has no width or height, the
                    // computed inline size converted with toPx is used instead, so both values are
                    // always set before loading.
                    val width = node.width ?: inlineImageSize.dp.toPx()
                    val height = node.height ?: inlineImageSize.dp.toPx()
                    val inlineImageDetails = fileState.value?.details
                    // details is known to exist because the type matched IMAGE, but it is read
                    // again from state, so this check is what lets it pass as non-null.
                    if (inlineImageDetails != null) {
                        RenderInlineImage(
                            inlineImageDetails,
                            context,
                            fileLocator,
                            inlineImageSize.dp,
                            width,
                            height,
                        )
                    }
                } else {
                    RenderInlineFile(fileState.value, context, fileLocator, fileNameTextStyle)
                }
            }
            else -> {
                RenderInlineFile(fileState.value, context, fileLocator, fileNameTextStyle)
            }
        }
    }

    // region InlineFile
    @Composable
    private fun RenderInlineFile(
        value: MediaFile?,
        context: Context,
        mediaFile: FileLocator,
        textStyle: TextStyle,
    ) {
        // A null MediaFile or missing details means the lookup is still pending or found nothing,
        // so a loading label stands in for the name.
        val fileName = value?.details?.name ?: stringResource(R.string.inline_media_loading)
        // Without details no icon lookup is possible, so the unknown-file drawable is used.
        val iconResId =
            value?.details?.let {
                getIcon(it)
            } ?: R.drawable.mediaservices_ic_unknown

        // Modifier order matters here. The first padding spaces the chip from surrounding text,
        // clip and background shape the chip, and the second padding insets the content inside the
        // coloured area.
        var modifier =
            Modifier
                .padding(top = 1.dp, bottom = 1.dp, start = 0.5.dp, end = 0.5.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AtlasTheme.colors.mediaFileCard.background)
                .padding(start = 4.dp, end = 4.dp, top = 1.dp, bottom = 1.dp)
                .let {
                    val editorState = LocalAdfEditorState.current
                    // A missing editor state counts as not editable, so the chip is clickable in
                    // read-only rendering and inert while editing.
                    if (editorState?.editable != true) {
                        it.clickable {
                            mediaViewer.start(
                                context,
                                FileLocators(listOf(mediaFile)),
                            )
                        }
                    } else {
                        it
                    }
                }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the loading indicator share the same 14dp size and end padding, so the
            // name does not shift when metadata arrives.
            if (value != null) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = stringResource(R.string.filetype_icon_content_description),
                    modifier =
                        Modifier
                            .padding(end = 4.dp)
                            .size(14.dp),
                )
            } else {
                LoadingIndicator(
                    modifier = Modifier
                        .padding(end = 4.dp).size(14.dp),
                )
            }

            Text(
                text = fileName,
                style = textStyle,
            )
        }
    }

    /**
     * File extensions that all map to the source-code icon. They are compared exactly and
     * case-sensitively against the text after the last dot of the file name.
     */
    private val languages =
        listOf(
            "abap",
            "ada",
            "c",
            "css",
            "d",
            "dart",
            "go",
            "graphql",
            "groovy",
            "html",
            "java",
            "json",
            "matlab",
            "xml",
            "lua",
            "puppet",
            "qml",
            "sass",
            "sql",
            "php",
            "r",
            "swift",
            "tcl",
            "vala",
            "vhdl",
            "xquery",
            "as",
            "asc",
            "ino",
            "au3",
            "cpp",
            "h",
            "c++",
            "coffee",
            "cs",
            "cu",
            "pas",
            "dpr",
            "dproj",
            "dpk",
            "ex",
            "exs",
            "erl",
            "hrl",
            "f90",
            "for",
            "f",
            "fpp",
            "i",
            "i90",
            "ftn",
            "dbc",
            "hs",
            "has",
            "hx",
            "js",
            "jsx",
            "jl",
            "kt",
            "m",
            "mm",
            "j",
            "tex",
            "nb",
            "cdf",
            "cma",
            "pl",
            "py",
            "ps1",
            "psd1",
            "psm1",
            "rb",
            "rst",
            "rs",
            "rkt",
            "sh",
            "sc",
            "sch",
            "txt",
            "msg",
            "log",
            "csv",
            "md",
            "ts",
            "tsx",
            "v",
            "xq",
            "xql",
            "xqm",
            "xqy",
            "lock",
            "yaml",
            "yml",
        )

    /**
     * Tries the MIME table first, then the extension, then the media type. The last step always
     * returns a drawable, so the result is never null. For example, "main.kt" with an unlisted
     * MIME type falls through to the extension and gets the source-code icon, while "report.pdf"
     * with application/pdf matches at the first step.
     */
    private fun getIcon(details: Details): Int {
        return getIconByMimeType(details.mimeType)
            ?: getIconByExtension(details.name)
            ?: getIconByType(details.mediaType)
    }

    private fun getIconByMimeType(mimeType: String): Int? {
        // Exact string match on the full MIME type. Any type not listed, including parameterised
        // forms, returns null so the extension check runs next.
        return when (mimeType) {
            "application/vnd.google-apps.kix",
            "application/vnd.google-apps.document",
            -> R.drawable.mediaservices_ic_google_doc
            "application/vnd.google-apps.spreadsheet" -> R.drawable.mediaservices_ic_google_sheet
            "application/pdf" -> R.drawable.mediaservices_ic_pdf_document
            "application/x-iwork-keynote-sffnumbers" -> R.drawable.mediaservices_ic_excel_spreadsheet
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> R.drawable.mediaservices_ic_powerpoint_presentation
            "application/vnd.ms-powerpoint" -> R.drawable.mediaservices_ic_powerpoint_presentation
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.mediaservices_ic_word_document
            "text/csv" -> R.drawable.mediaservices_ic_spreadsheet
            "application/vnd.google-apps.presentation" -> R.drawable.mediaservices_ic_google_slide
            "image/gif" -> R.drawable.mediaservices_ic_gif
            "application/vnd.ms-excel" -> R.drawable.mediaservices_ic_excel_spreadsheet
            "application/vnd.google-apps.form" -> R.drawable.mediaservices_ic_google_form
            "application/msword" -> R.drawable.mediaservices_ic_word_document
            "application/vnd.oasis.opendocument.presentation" -> R.drawable.mediaservices_ic_presentation
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.drawable.mediaservices_ic_excel_spreadsheet
            "application/x-iwork-keynote-sffkey" -> R.drawable.mediaservices_ic_presentation
            else -> null
        }
    }

    private fun getIconByExtension(fileName: String): Int? {
        // If the name has no dot, substringAfterLast returns the whole name, so "Makefile" is
        // compared as is and matches nothing. "archive.tar.gz" is compared as "gz", and
        // "README.MD" as "MD", which is not in the lowercase list.
        return when (fileName.substringAfterLast(".")) {
            // use code icon for all languages
            in languages -> R.drawable.mediaservices_ic_source_code
            "sketch" -> R.drawable.mediaservices_ic_sketch
            "exe" -> R.drawable.mediaservices_ic_executable
            "fig" -> R.drawable.mediaservices_ic_figma
            else -> null
        }
    }

    /**
     * Exhaustive over MediaType without an else branch, so adding an enum value requires a new
     * case here.
     */
    private fun getIconByType(mediaType: MediaType): Int {
        return when (mediaType) {
            MediaType.DOC -> R.drawable.mediaservices_ic_document
            MediaType.ARCHIVE -> R.drawable.mediaservices_ic_archieve
            MediaType.VIDEO -> R.drawable.mediaservices_ic_video
            MediaType.AUDIO -> R.drawable.mediaservices_ic_audio
            MediaType.IMAGE -> R.drawable.mediaservices_ic_image
            MediaType.UNKNOWN -> R.drawable.mediaservices_ic_unknown
        }
    }

    @Composable
    private fun getMetadata(locator: FileLocator): State<MediaFile?> {
        // Runs the producer in a coroutine keyed on the locator, so a different locator restarts
        // the lookup. The service returns a map keyed by locator. If this locator is absent, the
        // map lookup yields null and the chip stays in its loading form.
        return produceState<MediaFile?>(
            initialValue = null,
            key1 = locator,
        ) {
            // The metadata call runs on the IO dispatcher, keeping it off the main thread that
            // composition runs on.
            withContext(Dispatchers.IO) {
                value =
                    mediaSource.metadataService
                        .get(
                            listOf(
                                locator,
                            ),
                        )[locator]
            }
        }
    }
    // endregion

    // region InlineImage
    @Composable
    private fun RenderInlineImage(
        inlineImageDetails: Details,
        context: Context,
        mediaFile: FileLocator,
        inlineImageSize: Dp,
        width: Int,
        height: Int,
    ) {
        // Same rule as the chip: a missing or non-editable editor state makes the image open the
        // media viewer on tap.
        val editorState = LocalAdfEditorState.current
        val modifier =
            if (!(editorState?.editable ?: false)) {
                Modifier.clickable {
                    mediaViewer.start(
                        context,
                        FileLocators(listOf(mediaFile)),
                    )
                }
            } else {
                Modifier
            }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered with the same keys as the LaunchedEffect in LoadImage. A change to any of
            // them creates a fresh null state, so InlineImage shows no file until the new download
            // completes.
            val imageState: MutableState<File?> = remember(mediaFile, width, height) { mutableStateOf(null) }
            // Starts or keeps the download that writes into imageState. InlineImage then
            // recomposes when the value is set.
            LoadImage(mediaFile, width, height, imageState)
            InlineImage(
                modifier = Modifier,
                file = imageState.value,
                contentDescription = inlineImageDetails.name,
                size = inlineImageSize,
                width = width,
                height = height,
            )
        }
    }

    /**
     * The caller owns imageState. This function only writes to it, and it assumes the state was
     * reset by the caller whenever the keys change.
     */
    @Composable
    fun LoadImage(
        fileLocator: FileLocator,
        width: Int,
        height: Int,
        imageState: MutableState<File?>,
    ) {
        // Downloads the image on the IO dispatcher and publishes the file into imageState
        // Keyed on fileLocator, width and height, so a change to any of them cancels the
        // running download and starts a new one.
        LaunchedEffect(key1 = fileLocator, key2 = width, key3 = height, block = {
            withContext(Dispatchers.IO) {
                // Whatever download returns, including null, replaces the current value. The write
                // happens from the IO context directly into Compose snapshot state.
                imageState.value =
                    mediaSource.imageService.download(
                        fileLocator,
                        width,
                        height,
                    )
            }
        })
    }
    // endregion

    companion object
}
