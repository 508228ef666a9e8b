/*
 * Gives the organisations returned by a search their own list type, adding nothing to ArrayList.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation

class OrganisationSearchResult : ArrayList<Organisation>()
