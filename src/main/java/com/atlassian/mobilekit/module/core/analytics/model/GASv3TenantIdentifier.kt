/*
 * Models the tenant identifier for analytics as one of three forms: no tenant, a cloud id, or a
 * custom id with its own id type. Callers reach the no-tenant form through NONE, or by passing an
 * empty string to cloudId.
 */
package com.atlassian.mobilekit.module.core.analytics.model

/**
 * Denotes the various types of ID we have for analytics tenant information
 */
sealed interface GASv3TenantIdentifier {
    val identifier: String

    // Dummy impl for if we don't provide a tenant identifier
    private object NoTenant : GASv3TenantIdentifier {
        override val identifier: String = ""
    }
    /**
     * Data class, so two cloud ids with the same identifier are equal.
     */
    data class CloudIDType(override val identifier: String) : GASv3TenantIdentifier
    class Custom: GASv3TenantIdentifier {
        override lateinit var identifier: String
            private set
        lateinit var customTenantIdType: String
            private set

        /**
         * Equality and hash use both identifier and customTenantIdType, and each read throws if
         * that field was never assigned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false

            if (identifier != other.identifier) return false
            if (customTenantIdType != other.customTenantIdType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = identifier.hashCode()
            result = 31 * result + customTenantIdType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Custom(identifier=$identifier, customTenantIdType=$customTenantIdType)"
        }
    }
    companion object {
        fun cloudId(identifier: String): GASv3TenantIdentifier {
            return if (identifier.isEmpty()) NONE
            else CloudIDType(identifier)
        }
        @JvmField
        val NONE: GASv3TenantIdentifier = NoTenant
    }
}
