/*
 * Holds client name and version keys with the client name value, plus the runtime-retained
 * qualifier that tells bindings apart by GraphQlType.
 */
package com.atlassian.android.jira.core.graphql

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

const val KEY_ATL_CLIENT_NAME = "atl-client-name"
const val KEY_ATL_CLIENT_VERSION = "atl-client-version"
const val ATL_CLIENT_NAME = "jira-mobile-android"

@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class GraphQl(
    val value: GraphQlType
)
