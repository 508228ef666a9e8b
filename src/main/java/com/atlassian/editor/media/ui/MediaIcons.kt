/*
 * Picks a drawable resource id for a media file by trying three lookups in order: exact MIME type,
 * then file name extension, then the broad media type. The first two return null when they have no
 * match, which passes control to the next lookup. The last lookup covers every media type, so a
 * result is always produced.
 */
package com.atlassian.editor.media.ui

import com.atlassian.editor.media.MediaFileMetadata
import com.atlassian.editor.media.R
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType

/**
 * The MIME type wins over the extension. For example, "data.csv" sent as "text/csv" gets the
 * spreadsheet icon, but with an unlisted MIME type it falls through to the source code icon
 * because "csv" is in languages.
 */
internal fun getIcon(data: MediaFileMetadata): Int = getIconByMimeType(data.mimeType)
    ?: getIconByExtension(data.name)
    ?: getIconByType(data.mediaType)

/**
 * Matches whole strings case-sensitively, so parameters such as "; charset=" or different casing
 * give null.
 */
private fun getIconByMimeType(mimeType: String): Int? = when (mimeType) {
    "application/vnd.google-apps.spreadsheet" -> R.drawable.mediaservices_ic_google_sheet
    "application/vnd.google-apps.kix",
    "application/vnd.google-apps.document" -> R.drawable.mediaservices_ic_google_doc

    "application/vnd.google-apps.form" -> R.drawable.mediaservices_ic_google_form
    "application/vnd.google-apps.presentation" -> R.drawable.mediaservices_ic_google_slide
    "application/pdf" -> R.drawable.mediaservices_ic_pdf_document

    "application/x-iwork-keynote-sffkey",
    "application/vnd.oasis.opendocument.presentation",
    ->
        R.drawable.mediaservices_ic_presentation

    "application/x-iwork-keynote-sffnumbers",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.ms-excel",
    -> R.drawable.mediaservices_ic_excel_spreadsheet

    "text/csv" -> R.drawable.mediaservices_ic_spreadsheet

    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/msword",
    -> R.drawable.mediaservices_ic_word_document

    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    "application/vnd.ms-powerpoint",
    -> R.drawable.mediaservices_ic_powerpoint_presentation

    "image/gif" -> R.drawable.mediaservices_ic_gif

    else -> null
}

/**
 * With no dot, substringAfterLast returns the whole name, so "Makefile" is tested as-is.
 * "a.tar.gz" is tested as "gz". Matching is case-sensitive, so "Main.KT" misses.
 */
private fun getIconByExtension(fileName: String): Int? = when (fileName.substringAfterLast(".")) {
    "exe" -> R.drawable.mediaservices_ic_executable
    "fig" -> R.drawable.mediaservices_ic_figma
    "sketch" -> R.drawable.mediaservices_ic_sketch

    in languages -> R.drawable.mediaservices_ic_source_code

    else -> null
}

/**
 * The when covers every MediaType and needs no else, so it never returns null.
 */
private fun getIconByType(mediaType: MediaType): Int = when (mediaType) {
    MediaType.DOC -> R.drawable.mediaservices_ic_document
    MediaType.ARCHIVE -> R.drawable.mediaservices_ic_archieve
    MediaType.VIDEO -> R.drawable.mediaservices_ic_video
    MediaType.AUDIO -> R.drawable.mediaservices_ic_audio
    MediaType.IMAGE -> R.drawable.mediaservices_ic_image
    MediaType.UNKNOWN -> R.drawable.mediaservices_ic_unknown
}

/**
 * Searched by linear scan on each lookup. Entries hold extensions without the dot and must be
 * lowercase to match.
 */
private val languages = listOf(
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
