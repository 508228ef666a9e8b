/*
 * Resolves smart-card data for inline, block and embed cards by turning the callback-based
 * SmartLinkResolver into suspend functions. Inline and embed cards need a url. A block card may
 * instead carry list-of-links query data, which takes priority and is fetched as a datasource
 * page, then parsed with this provider's schema. Resolver and parse failures reach the caller as
 * results flagged fetchFailed rather than as exceptions, and each url resolution reports start,
 * result or failure events to the optional event handler.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import com.atlassian.mobilekit.adf.schema.adfSchema
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.nodes.inline.ListOfLinksDataParser
import com.atlassian.mobilekit.renderer.ui.nodes.inline.SmartLinkDataParser
import com.atlassian.prosemirror.model.Schema
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CardDataProviderImpl(
    private val linkResolver: SmartLinkResolver,
    internal val schema: Schema,
) : InlineCardDataProvider, BlockCardDataProvider, EmbedCardDataProvider {

    /**
     * Falls back to the shared adfSchema for parsing list-of-links results.
     */
    @Deprecated("Pass the schema explicitly")
    constructor(linkResolver: SmartLinkResolver) : this(linkResolver, adfSchema)

    /**
     * Each call gives a new id, which ties the start event of one resolution to its failure event.
     */
    private fun getAnalyticsID() = uuidGenerator.next()

    override suspend fun provideInlineCardData(
        inlineCard: InlineCard,
        eventHandler: EditorEventHandler?,
    ): SmartCardFetchData? {
        // A card without a url yields null rather than a failed result, so nothing is requested.
        val url = inlineCard.url ?: return null
        return provideSmartLinkData(url, eventHandler = eventHandler, display = "inline")
    }

    override suspend fun provideBlockCardData(
        blockCard: BlockCard,
        config: AdfEditorConfiguration,
        enableListOfLinks: Boolean,
        eventHandler: EditorEventHandler?,
    ): SmartCardFetchData? {

        // A block card is resolved only if it has a url or the flag lets query data be built; with
        // neither, the result is null and no request is made.
        val listOfLinksQueryData = blockCard.getListOfLinksQueryData(
            enableListOfLinks,
        )

        val url = blockCard.url

        return if (url != null || listOfLinksQueryData.queryData != null) {
            provideSmartLinkData(url, listOfLinksQueryData, eventHandler, "block")
        } else {
            null
        }
    }

    override suspend fun provideEmbedCardData(
        embedCard: EmbedCard,
        eventHandler: EditorEventHandler?,
    ): SmartCardFetchData? {
        val url = embedCard.url ?: return null
        return provideSmartLinkData(url, eventHandler = eventHandler, display = "embed")
    }

    /**
     * Suspends until a resolver callback resumes the continuation. Every caller in this class
     * passes a non-null url or list-of-links query data, because with neither, nothing would
     * resume the continuation.
     */
    internal suspend fun provideSmartLinkData(
        smartLinkUrl: String?,
        listOfLinksAttributes: ListOfLinksAttributes? = null,
        eventHandler: EditorEventHandler?,
        display: String,
    ) = suspendCoroutine<SmartCardFetchData> { continuation ->

        val listOfLinksQueryData = listOfLinksAttributes?.queryData
        // When query data is present, the url is ignored: no start event is sent and no smart link
        // is resolved.
        if (listOfLinksQueryData != null) {
            provideListOfLinksData(listOfLinksQueryData) { data: SmartCardFetchData ->
                continuation.resume(data)
            }
        } else {
            smartLinkUrl?.let { url ->
                val analyticsId = getAnalyticsID()
                eventHandler?.smartlinkResolutionStart(analyticsId)
                // The parser is told whether the block carries a datasource; inline and embed
                // calls pass no attributes, so for them it is false.
                linkResolver.resolveLink(url) { result: Result<String> ->
                    result.fold(
                        onSuccess = { json ->
                            val data = SmartLinkDataParser.extractJsonData(
                                json,
                                url,
                                analyticsId,
                                listOfLinksAttributes?.hasDatasource ?: false,
                            )

                            if (data != null) {
                                // A parsed response counts as a success and renders as a smart
                                // card even when its analytics carry an unresolved reason.
                                val smartCardFetchData = SmartCardFetchData(
                                    fetchFailed = false,
                                    smartCardData = data,
                                    listOfLinksData = null,
                                    renderType = SmartCardRenderType.SMART_CARD,
                                )

                                val analyticsData = data.analyticsData
                                // A null reason means the link resolved; otherwise the reason's
                                // string goes with the unresolved event.
                                if (analyticsData.reason == null) {
                                    eventHandler?.onSmartlinkResolved(
                                        analyticsData.definitionId,
                                        analyticsData.id,
                                        display,
                                    )
                                } else {
                                    eventHandler?.onSmartlinkUnresolved(
                                        analyticsData.definitionId,
                                        analyticsData.id,
                                        analyticsData.reason.string,
                                        display,
                                    )
                                }

                                continuation.resume(smartCardFetchData)
                            } else {
                                // The parser returned nothing for the JSON, so the same analytics
                                // id is reported as failed and the card is marked fetchFailed.
                                eventHandler?.onSmartlinkFailure("JSON decode failure", analyticsId)
                                continuation.resume(
                                    SmartCardFetchData(
                                        fetchFailed = true,
                                        smartCardData = null,
                                        listOfLinksData = null,
                                        renderType = SmartCardRenderType.SMART_CARD,
                                    ),
                                )
                            }
                        },
                        onFailure = { exception ->
                            Sawyer.e(exception) { "Can't resolve url $url" }
                            eventHandler?.onSmartlinkFailure("Exception ${exception::class.simpleName} thrown", analyticsId)
                            continuation.resume(
                                SmartCardFetchData(
                                    fetchFailed = true,
                                    smartCardData = null,
                                    listOfLinksData = null,
                                    renderType = SmartCardRenderType.SMART_CARD,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Hands the query's datasource id, parameters, fields, page size and cursor to the resolver
     * and reports through onResult from within the resolver's callback, building a new parser for
     * each response. Failed results still carry a ListOfLinksData built from the datasource id
     * alone; BlockDataFetcher's paging replaces it with the pages already loaded.
     */
    override fun provideListOfLinksData(listOfLinksQueryData: ListOfLinksQueryData, onResult: (SmartCardFetchData) -> Unit) {
        linkResolver.fetchSchema(
            listOfLinksQueryData.datasourceId,
            listOfLinksQueryData.params,
            listOfLinksQueryData.fields,
            listOfLinksQueryData.pageSize,
            listOfLinksQueryData.pageCursor,
        ) { result ->

            result.fold(
                onSuccess = { schemaJson ->
                    val listOfLinksAttrs = ListOfLinksDataParser().extractJsonData(
                        listOfLinksQueryData.datasourceId,
                        listOfLinksQueryData.fields,
                        schemaJson,
                        listOfLinksQueryData.pageSize,
                        schema,
                    )

                    listOfLinksAttrs?.let {
                        // The render type is LIST_OF_LINKS, so the card shows the datasource table
                        // rather than a smart card.
                        val fetchData = SmartCardFetchData(
                            fetchFailed = false,
                            smartCardData = null,
                            listOfLinksData = it,
                            renderType = SmartCardRenderType.LIST_OF_LINKS,
                        )
                        // A response that the parser returns no data for is reported below as a
                        // failed fetch, as in onFailure.
                        onResult(fetchData)
                    } ?: onResult(
                        SmartCardFetchData(
                            fetchFailed = true,
                            smartCardData = null,
                            listOfLinksData = ListOfLinksData(listOfLinksQueryData.datasourceId),
                            renderType = SmartCardRenderType.LIST_OF_LINKS,
                        ),
                    )
                },
                onFailure = { exception ->
                    Sawyer.e(exception) { "Can't fetch the datasource schema" }

                    val fetchData = SmartCardFetchData(
                        fetchFailed = true,
                        smartCardData = null,
                        listOfLinksData = ListOfLinksData(listOfLinksQueryData.datasourceId),
                        renderType = SmartCardRenderType.LIST_OF_LINKS,
                    )
                    onResult(fetchData)
                },
            )
        }
    }
}
