/*
 * Reads and writes issue card covers through GraphQL and caches each one in the key value store
 * under a per-issue key. fetch queries the issue's background, stores the result and returns it,
 * while getStored reads only the store. update and remove change the background on the site and
 * drop the stored entry only after the site reports success, so the next read goes to the network.
 */
package com.atlassian.jira.feature.board.impl.cardcovers

import android.graphics.Color
import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.gira.BoardCardCoversQuery
import com.atlassian.android.jira.core.gira.JiraMobileRemoveCardCoverMutation
import com.atlassian.android.jira.core.gira.JiraMobileUpdateCardCoverMutation
import com.atlassian.android.jira.core.gira.type.JiraBackgroundType
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.unwrapNonNullGraphQLResponseData
import com.atlassian.jira.feature.board.cardcover.BoardCardAttachment
import com.atlassian.jira.feature.board.cardcover.BoardCardColour
import com.atlassian.jira.feature.board.cardcover.IssueCardCover
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A stored issue cover: the attachment's file id and read token, or the colour key, and the media
 * service that serves the attachment.
 */
data class DbIssueCardCover(
    val mediaApiFileId: String? = null,
    val mediaReadToken: String? = null,
    val colourKey: String? = null,
    val mediaClientId: String? = null,
    val mediaExternalEndpointUrl: String? = null
)

/**
 * TimeUnit turns these into milliseconds: 5 minutes is 300,000 and 30 days is 2,592,000,000.
 */
private val expiration = Expiration(
    soft = TimeUnit.MINUTES.toMillis(5),
    hard = TimeUnit.DAYS.toMillis(30)
)

/**
 * getStored, fetch and removeStored all build the key here, so they address the same entry; issue
 * 10042 gives issue_card_cover_10042, and the class tells the store which type to read back.
 */
private fun cardCoverKey(issueId: Long) =
    ExpirableKey("issue_card_cover_$issueId", DbIssueCardCover::class.java)

/**
 * Issue covers from the site's work item backgrounds, kept in the key value store by issue id.
 */
class CardCoverRepository @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
    private val keyValueDao: KeyValueDao
) {

    /**
     * Null when the store has no entry or the entry holds no value.
     */
    fun getStored(issueId: Long): IssueCardCover? =
        keyValueDao.getSync(cardCoverKey(issueId))?.value?.toModel(issueId)

    /**
     * Fetches the cover of the issue and stores it.
     */
    suspend fun fetch(issueId: Long): IssueCardCover {
        // Searches by JQL for exactly this issue id and asks for at most one item.
        val query = BoardCardCoversQuery(
            cloudId = siteProvider.getSite().cloudId,
            jql = "id = $issueId",
            count = Optional.present(1)
        )
        // Takes the first non-null node; when the search returns none, toDb still builds a cover
        // with no attachment or colour, only the media service fields.
        val cover = graphQLClient.execute(query) { response ->
            val jira = response.unwrapNonNullGraphQLResponseData().jira
            val node = jira?.jwmViewItems?.onJiraWorkManagementViewItemConnection?.edges
                ?.firstNotNullOfOrNull { it?.node }
            node.toDb(jira?.mediaClientId, jira?.mediaExternalEndpointUrl)
        }
        // That empty cover is stored too, so an issue without a cover is also cached.
        keyValueDao.writeSync(cardCoverKey(issueId), cover, expiration)
        return cover.toModel(issueId)
    }

    fun removeStored(issueId: Long) {
        keyValueDao.removeSync(cardCoverKey(issueId))
    }

    /**
     * Removes the issue's background on the site; fails when the site reports that it did not.
     */
    suspend fun remove(issueId: Long) {
        val site = siteProvider.getSite()
        // Identifies the issue to the mutation by the site's cloud id and the issue id.
        val issueAri = Ari(
            prefix = AriPrefix.CLOUD,
            resourceOwner = "jira",
            cloudId = site.cloudId,
            resourceType = "issue",
            resourceId = issueId.toString()
        )
        graphQLClient.execute(JiraMobileRemoveCardCoverMutation(entityID = issueAri.toString())) { response ->
            val result = response.unwrapNonNullGraphQLResponseData().jira?.removeActiveBackground
            // check throws IllegalStateException unless success is exactly true, also when the
            // result is null, carrying the site's first error message or the fallback text; the
            // throw skips removeStored, so the stored cover stays.
            check(result?.success == true) {
                result?.errors?.firstOrNull()?.message ?: "The card cover was not removed"
            }
        }
        removeStored(issueId)
    }

    /**
     * Sets the issue's background on the site to [value] of [type] (a colour key, or an
     * attachment's media file id); fails when the site reports that it did not. The stored cover
     * is forgotten, so the next read fetches the new one.
     */
    suspend fun update(issueId: Long, type: JiraBackgroundType, value: String) {
        val site = siteProvider.getSite()
        val issueAri = Ari(
            prefix = AriPrefix.CLOUD,
            resourceOwner = "jira",
            cloudId = site.cloudId,
            resourceType = "issue",
            resourceId = issueId.toString()
        )
        // The issue's identifier goes in the argument named cloudID.
        val mutation = JiraMobileUpdateCardCoverMutation(cloudID = issueAri.toString(), coverValue = value, coverType = type)
        graphQLClient.execute(mutation) { response ->
            val result = response.unwrapNonNullGraphQLResponseData().jira?.updateActiveBackground
            check(result?.success == true) {
                result?.errors?.firstOrNull()?.message ?: "The card cover was not updated"
            }
        }
        // Reached only once the site has confirmed the update.
        removeStored(issueId)
    }

    private fun BoardCardCoversQuery.Node?.toDb(mediaClientId: String?, mediaExternalEndpointUrl: String?): DbIssueCardCover {
        // A null node, or a background of neither kind, leaves both the attachment and the colour
        // fields null.
        val background = this?.coverMedia?.onJiraWorkManagementBackground
        val attachment = background?.onJiraWorkManagementAttachmentBackground?.attachment
        return DbIssueCardCover(
            mediaApiFileId = attachment?.mediaApiFileId,
            mediaReadToken = attachment?.mediaReadToken,
            colourKey = background?.onJiraWorkManagementColorBackground?.colorValue,
            mediaClientId = mediaClientId,
            mediaExternalEndpointUrl = mediaExternalEndpointUrl
        )
    }

    private fun DbIssueCardCover.toModel(issueId: Long): IssueCardCover = IssueCardCover(
        item = when {
            // An attachment wins whenever a file id is stored; the colour key is used only when
            // there is none.
            mediaApiFileId != null -> BoardCardAttachment(mediaApiFileId, mediaReadToken, issueId)
            // Color.parseColor throws for strings it cannot read, and runCatching turns that into
            // a null colour while keeping the key: #FF0000 yields a colour, an unreadable key
            // yields null.
            colourKey != null -> BoardCardColour(colourKey, issueId, runCatching { Color.parseColor(colourKey) }.getOrNull())
            else -> null
        },
        mediaClientId = mediaClientId,
        mediaExternalEndpointUrl = mediaExternalEndpointUrl
    )
}
