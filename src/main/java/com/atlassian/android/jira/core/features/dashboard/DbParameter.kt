/*
 * Holds one stored gadget parameter: its id, JQL query, field list and owning gadget id, plus an
 * optional sort, parameter type and three optional display flags. The nested Adapter supplies the
 * String-column conversions for the three non-primitive properties.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbGadgetField
import com.atlassian.android.jira.core.features.dashboards.local.DbSortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import app.cash.sqldelight.ColumnAdapter

data class DbParameter(
    val parameterId: String,
    val jql: String,
    val fields: List<DbGadgetField>,
    val gadgetId: String,
    val sortBy: DbSortBy?,
    val parameterType: ParameterType?,
    val showTotalWatches: Boolean?,
    val showTotalVotes: Boolean?,
    val showResolved: Boolean?
) {
    /**
     * Builds a multi-line dump in which trimMargin removes everything up to each leading pipe, so
     * each property prints on its own line indented two spaces; null values print as null.
     */
    public override fun toString(): String = """
        |DbParameter [
        |  parameterId: $parameterId
        |  jql: $jql
        |  fields: $fields
        |  gadgetId: $gadgetId
        |  sortBy: $sortBy
        |  parameterType: $parameterType
        |  showTotalWatches: $showTotalWatches
        |  showTotalVotes: $showTotalVotes
        |  showResolved: $showResolved
        |]
        """.trimMargin()

    /**
     * Bundles the conversions between String column values and the typed fields, sortBy and
     * parameterType values; the other properties are plain Strings or Booleans and need none.
     */
    public class Adapter(
        public val fieldsAdapter: ColumnAdapter<List<DbGadgetField>, String>,
        public val sortByAdapter: ColumnAdapter<DbSortBy, String>,
        public val parameterTypeAdapter: ColumnAdapter<ParameterType, String>
    )
}
