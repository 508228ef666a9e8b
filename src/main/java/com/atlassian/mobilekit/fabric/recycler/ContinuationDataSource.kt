package com.atlassian.mobilekit.fabric.recycler

/**
 * Loads one page of a ContinuationDataList: a null key asks for the first page, otherwise the key
 * that the previous page returned.
 */
interface ContinuationDataSource<ITEM> {
    suspend fun load(continuationKey: String?): ContinuationResponse<ITEM>
}
