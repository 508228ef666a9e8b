/*
 * Turns one aggregated GraphQL view query into the app's Issue. getIssue picks the query by
 * whether it holds an id or a key, then toAppModel maps the fields through toIssueField and the
 * layout through toFieldOrder and toItems. Both queries are scoped by the account's cloud id, and
 * the id query also needs the issue as an ARI built from that cloud id. A response without the
 * jira root or without the issue fails with GraphQLDataException, while a missing layout only
 * gives an empty field order. The issue and its field order are each stamped with the date time
 * provider's current time as they are mapped.
 */
package com.atlassian.jira.feature.issue.remotedatasource

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByIdQuery
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemSystemContainerType
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.features.issue.view.screen.data.Category
import com.atlassian.android.jira.core.features.issue.view.screen.data.ContextItemsCategory
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.features.issue.view.screen.data.Item
import com.atlassian.android.jira.core.features.issue.view.screen.data.Type
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.editor.content.Content
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Reads the issue through the aggregated GraphQL API: its summary, its rich-text description and
 * environment as documents, its time tracking in seconds, its archived state and the layout of its
 * fields. Every other field comes from the REST issue that the composite source merges this with.
 */
class AggIssueRemoteDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN) private val aggClient: GraphQLClient,
    private val account: Account,
    private val dateTimeProvider: DateTimeProvider
) : AggIssueRemoteDataSource {

    /**
     * Both branches map the same issue fragment and differ only in the query and in which response
     * fields hold the issue and its containers.
     */
    override suspend fun getIssue(issueId: IdOrKey.IssueIdOrKey): Issue = when (issueId) {
        is IdOrKey.IssueIdOrKey.IssueId -> aggClient.execute(
            AggJiraAndroidGetViewIssueByIdQuery(issueId.toAri(account.cloudId).toString(), account.cloudId)
        ) { response ->
            val jira = response.data?.jira ?: throw GraphQLDataException(response)
            // A null issue fails the read just as a null jira root does, so callers never get an
            // issue without its id and key.
            val issue = jira.issueById?.jiraIssueWithFields ?: throw GraphQLDataException(response)
            // The layout is optional here: a null one becomes FieldOrder's empty instance in
            // toAppModel.
            issue.toAppModel(jira.issueContainersByType?.jiraIssueFieldOrder)
        }
        is IdOrKey.IssueIdOrKey.IssueKey -> aggClient.execute(
            AggJiraAndroidGetViewIssueByKeyQuery(issueId.key, account.cloudId)
        ) { response ->
            val jira = response.data?.jira ?: throw GraphQLDataException(response)
            val issue = jira.issueByKey?.jiraIssueWithFields ?: throw GraphQLDataException(response)
            // The key query gives its containers under a different field than the id query, so
            // this branch reads issueContainersByTypeByKey.
            issue.toAppModel(jira.issueContainersByTypeByKey?.jiraIssueFieldOrder)
        }
    }

    /**
     * The view queries carry no edit meta, so the fields come without it and the composite source
     * takes the REST issue's edit meta for them.
     */
    override suspend fun getIssueWithEditMeta(issueId: IdOrKey.IssueIdOrKey): Issue = getIssue(issueId)

    /**
     * For issue id 10001 this gives an ARI with owner jira, resource type issue, resource id
     * "10001" and the account's cloud id; the query sends its string form.
     */
    private fun IdOrKey.IssueIdOrKey.IssueId.toAri(cloudId: String): Ari = Ari(
        resourceOwner = "jira",
        cloudId = cloudId,
        resourceType = "issue",
        resourceId = id.toString()
    )

    private fun JiraIssueWithFields.toAppModel(fieldOrder: JiraIssueFieldOrder?): Issue {
        // Null edges, nodes or fragments, and fields toIssueField does not read, are dropped, so a
        // response holding only unread fields gives an issue with no summary and no labeled
        // fields.
        val fields = fields?.edges.orEmpty()
            .mapNotNull { edge -> edge?.node?.jiraIssueFieldFragment?.toIssueField(key) }
        // The summary is kept apart from the labeled fields, which are keyed by field key; if two
        // fields shared a key, associateBy would keep the later one.
        return Issue(
            id = issueId.toLong(),
            key = key,
            summary = fields.find { it.key == IssueFieldId.SUMMARY.id },
            labeledFields = fields.filter { it.key != IssueFieldId.SUMMARY.id }.associateBy { it.key },
            receivedDate = dateTimeProvider.now(),
            isArchived = isArchived ?: false,
            fieldOrder = fieldOrder?.toFieldOrder() ?: FieldOrder.emptyInstance()
        )
    }

    /**
     * Null for the fields this source does not read.
     */
    private fun JiraIssueFieldFragment.toIssueField(issueKey: String): IssueField? {
        // The fragment's typed parts are copied into locals so the when below can smart-cast them
        // to non-null.
        val textField = onJiraSingleLineTextField
        val richTextField = onJiraRichTextField
        val timeTrackingField = onJiraTimeTrackingField
        return when {
            // Summary, description and environment match on field id and fragment type together; a
            // description that is not rich text falls to the later branches and, unless it is time
            // tracking, is dropped.
            fieldId == IssueFieldId.SUMMARY.id && textField != null ->
                IssueField.Builder(fieldId, KnownType.Summary).setContent(textField.text)
            fieldId == IssueFieldId.DESCRIPTION.id && richTextField != null ->
                IssueField.Builder(fieldId, KnownType.AppAdfDescription).setContent(richTextField.toContent())
            fieldId == IssueFieldId.ENVIRONMENT.id && richTextField != null ->
                IssueField.Builder(fieldId, KnownType.AppAdfEnvironment).setContent(richTextField.toContent())
            // Time tracking matches on fragment type alone, whatever its field id; each missing
            // estimate stays null rather than becoming zero.
            timeTrackingField != null ->
                IssueField.Builder(fieldId, KnownType.TimeTracking).setContent(
                    TimeTracking(
                        originalEstimateSeconds = timeTrackingField.originalEstimate?.jiraEstimateFragment?.timeInSeconds,
                        remainingEstimateSeconds = timeTrackingField.remainingEstimate?.jiraEstimateFragment?.timeInSeconds,
                        timeSpentSeconds = timeTrackingField.timeSpent?.jiraEstimateFragment?.timeInSeconds
                    )
                )
            else -> null
        }?.setIssueKey(issueKey)?.setTitle(name)?.build()
    }

    /**
     * The document comes as a JSON value; an absent one gives no content.
     */
    private fun JiraIssueFieldFragment.OnJiraRichTextField.toContent(): Content? =
        richText?.adfValue?.json?.let { json -> Content.fromJson(json as? String ?: Gson().toJson(json)) }

    /**
     * Content and request portal containers make one list, the portal's items on top; primary and
     * secondary containers each make a category. Fields inside tabs and groups are taken in order,
     * and of the panels only the development summary.
     */
    private fun JiraIssueFieldOrder.toFieldOrder(): FieldOrder {
        // The content list is built in place so that request portal items can be inserted at its
        // front whatever order the containers arrive in: CONTENT [a, b] then REQUEST_PORTAL [p]
        // gives [p, a, b].
        val contentItems = mutableListOf<Item>()
        val categories = mutableListOf<ContextItemsCategory>()
        onJiraIssueItemContainers?.containers.orEmpty().filterNotNull().forEach { container ->
            when (container.containerType) {
                JiraIssueItemSystemContainerType.CONTENT -> contentItems += container.toItems()
                JiraIssueItemSystemContainerType.REQUEST_PORTAL -> contentItems.addAll(0, container.toItems())
                // Categories keep the order the containers arrive in, and two primary containers
                // would give two primary categories.
                JiraIssueItemSystemContainerType.PRIMARY -> categories += ContextItemsCategory(Category.PRIMARY, container.toItems())
                JiraIssueItemSystemContainerType.SECONDARY -> categories += ContextItemsCategory(Category.SECONDARY, container.toItems())
                else -> Unit
            }
        }
        return FieldOrder(contentItems, categories, dateTimeProvider.now())
    }

    /**
     * A field item node gives one item and the development summary panel gives one item; any other
     * node gives the field items of its tab part followed by those of its group part, which is
     * empty when it has neither, and containers nested inside those are not followed.
     */
    private fun JiraIssueFieldOrder.Container.toItems(): List<Item> =
        items?.edges.orEmpty().mapNotNull { it?.node }.flatMap { node ->
            node.onJiraIssueItemFieldItem?.let { return@flatMap listOf(Item(Type.FIELD, it.fieldItemId)) }
            node.onJiraIssueItemPanelItem?.takeIf { it.panelItemId == DEV_SUMMARY }
                ?.let { return@flatMap listOf(Item(Type.DEV_SUMMARY, it.panelItemId)) }
            node.onJiraIssueItemTabContainer?.items?.edges.orEmpty()
                .mapNotNull { it?.node?.onJiraIssueItemFieldItem?.fieldItemId }
                .map { Item(Type.FIELD, it) } +
                node.onJiraIssueItemGroupContainer?.items?.edges.orEmpty()
                    .mapNotNull { it?.node?.onJiraIssueItemFieldItem?.fieldItemId }
                    .map { Item(Type.FIELD, it) }
        }

    private companion object {
        /**
         * The only panel item id the layout keeps; a node whose panel has any other id falls
         * through to the tab and group parts.
         */
        const val DEV_SUMMARY = "devSummary"
    }
}
