/*
 * Export format; each constant becomes the last segment of a download URL.
 */
package com.atlassian.jira.jsm.feature.jsmforms.domain

enum class JsmFormDownloadFormat {
    PDF,
    XLSX,
}
