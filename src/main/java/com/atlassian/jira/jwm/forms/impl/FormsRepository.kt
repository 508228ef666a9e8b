/*
 * Reads a business project's forms, and one form with its fields, through the GIRA GraphQL client,
 * and maps the results into BusinessForm and BusinessFormField. getForms follows a cursor page by
 * page until the site reports no next page, while getForm makes a single request. Both throw
 * GraphQLDataException when the response has errors or no data, even if some data came back.
 */
package com.atlassian.jira.jwm.forms.impl

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.gira.GetFormQuery
import com.atlassian.android.jira.core.gira.GetFormsListQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import javax.inject.Inject

/**
 * A business project's form: what it is called, what it is for, whether it takes responses and the
 * type of issue a response creates.
 */
data class BusinessForm(
    val formId: String,
    val title: String,
    val description: String?,
    val enabled: Boolean,
    val issueTypeName: String?,
)

/**
 * A field that a form asks for.
 */
data class BusinessFormField(
    val name: String,
    val isRequired: Boolean,
)

/**
 * Reads a business project's forms from the site.
 */
class FormsRepository @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
) {

    /**
     * All the project's forms, read a page at a time.
     */
    suspend fun getForms(projectId: Long): List<BusinessForm> {
        // Rows from every page gather here in site order. A project with no forms costs one
        // request and returns an empty list.
        val forms = mutableListOf<BusinessForm>()
        // Null on the first request, so after stays absent and the first page is asked for.
        var after: String? = null
        do {
            val query = GetFormsListQuery(
                projectID = projectId,
                first = Optional.present(PAGE_SIZE),
                after = Optional.presentIfNotNull(after),
            )
            val page = graphQLClient.execute(query) { response ->
                response.data?.list.takeUnless { response.hasErrors() } ?: throw GraphQLDataException(response)
            }
            // Null nodes are dropped, so a page may add fewer than PAGE_SIZE forms.
            page.nodes.orEmpty().filterNotNull().mapTo(forms) {
                with(it.onJiraBusinessFormConfiguration) {
                    BusinessForm(formId, title, description, enabled, issueType?.name)
                }
            }
            // The loop ends when hasNextPage is false or missing, or when the cursor is null. With
            // 120 forms and full pages it asks three times, for 50, 50 and 20.
            after = page.pageInfo?.endCursor.takeIf { page.pageInfo?.hasNextPage == true }
        } while (after != null)
        return forms
    }

    /**
     * The form [formId] with the fields it asks for.
     */
    suspend fun getForm(formId: String): Pair<BusinessForm, List<BusinessFormField>> =
        graphQLClient.execute(GetFormQuery(formId)) { response ->
            val form = response.data?.jiraBusinessForm.takeUnless { response.hasErrors() }
                ?: throw GraphQLDataException(response)
            BusinessForm(form.formId, form.title, form.description, form.enabled, form.issueType?.name) to
                form.fields.orEmpty().filterNotNull().map {
                    // The form's alias wins over the field's name. isRequired takes the form's own
                    // setting first, then the field config of whichever field type matched, and is
                    // false if none is set.
                    BusinessFormField(
                        name = it.alias ?: it.field.name,
                        isRequired = it.isRequired
                            ?: it.field.onGenericIssueField?.fieldConfig?.isRequired
                            ?: it.field.onJiraIssueFieldConfiguration?.fieldConfig?.isRequired
                            ?: it.field.onJiraPriorityField?.fieldConfig?.isRequired
                            ?: false,
                    )
                }
        }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
