package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * What can be done with a form from its row.
 */
enum class JsmFormAction {
    PREVIEW_FORM,
    DOWNLOAD_PDF,
    DOWNLOAD_SPREADSHEET,
    DELETE_FORM,
    MAKE_INTERNAL,
    MAKE_EXTERNAL,
    OPEN_CUSTOMER_EDITS,
}
