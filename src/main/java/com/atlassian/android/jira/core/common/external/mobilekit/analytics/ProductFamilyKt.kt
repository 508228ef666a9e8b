/*
 * Maps a ProjectType to its ProductFamily for analytics, and JvmName gives Java callers the class
 * ProductFamilyKt. CORE, SOFTWARE, SERVICE_DESK and OPS map to the family of the same name.
 * Anything else, which in ProjectType is only UNKNOWN, maps to DEFAULT ("platform") rather than
 * ProductFamily.UNKNOWN.
 */
@file:JvmName("ProductFamilyKt")

package com.atlassian.android.jira.core.common.external.mobilekit.analytics

private const val BUSINESS_KEY = "business"
private const val SOFTWARE_KEY = "software"
private const val SERVICE_DESK_KEY = "service_desk"
private const val SERVICE_DESK_CAMEL_CASE_KEY = "serviceDesk"
private const val OPS_KEY = "ops"
private const val UNKNOWN_KEY = "unknown"

/**
 * Returns a product family that corresponds to a specific project type.
 */
fun ProjectType.toProductFamily(): ProductFamily = when (this) {
    ProjectType.CORE -> ProductFamily.CORE
    ProjectType.SOFTWARE -> ProductFamily.SOFTWARE
    ProjectType.SERVICE_DESK -> ProductFamily.SERVICE_DESK
    ProjectType.OPS -> ProductFamily.OPS
    else -> ProductFamily.DEFAULT
}
