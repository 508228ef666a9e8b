/*
 * Marks an Int as one of the three chart zoom codes, so Android lint can flag any other value
 * passed where this annotation applies.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import androidx.annotation.IntDef

@IntDef(ROADMAP_CHART_MODE_WEEKS, ROADMAP_CHART_MODE_MONTHS, ROADMAP_CHART_MODE_QUARTER)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ChartDisplayModeValues
