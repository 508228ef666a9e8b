package com.atlassian.mobilekit.module.datakit.filestore.util

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Leaves a breadcrumb about a failed store operation for later crash reports.
 */
internal fun recordBreadcrumb(message: String, attributes: Map<String, String>) {
    Sawyer.safe.recordBreadcrumb(message, attributes)
}
