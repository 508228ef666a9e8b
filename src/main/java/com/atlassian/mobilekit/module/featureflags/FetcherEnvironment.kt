/*
 * Lists the three environments a fetcher can target: production, staging and development.
 */
package com.atlassian.mobilekit.module.featureflags

enum class FetcherEnvironment { PROD, STAGING, DEV }
