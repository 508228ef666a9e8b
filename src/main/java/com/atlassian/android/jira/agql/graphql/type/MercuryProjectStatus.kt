/*
 * Exposes a static Apollo InterfaceType descriptor named MercuryProjectStatus, built with no
 * further configuration.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Project Status
 */
public class MercuryProjectStatus {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name =
        "MercuryProjectStatus").build()
  }
}
