/*
 * Enumerates three tenant choices: Atlassian tenants only, some, or none.
 */
package com.atlassian.mobilekit.module.authentication.config.model

@Suppress("EnumNaming")
enum class AtlassianTenants {
    AtlassianTenantsOnly,
    SomeAtlassianTenants,
    NoAtlassianTenants,
}
