/*
 * Enumerates access levels from NONE to OBJECT; @Keep preserves the enum names through code
 * shrinking.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import androidx.annotation.Keep

@Keep
enum class AccessLevel {
    NONE, SITE, APPLICATION, CONTAINER, OBJECT
}
