/*
 * Singleton policy identifier; equality is by type, and the fixed hash keeps hashCode consistent
 * with equals.
 */
package com.atlassian.mobilekit.module.core.analytics.model

object EmptyDataUsePolicyIdentifier: DataUsePolicyIdentifier() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyDataUsePolicyIdentifier) return false
        return true
    }

    override fun hashCode(): Int {
        return 1105424652
    }

    override fun toString(): String {
        return "EmptyDataUsePolicyIdentifier"
    }
}
