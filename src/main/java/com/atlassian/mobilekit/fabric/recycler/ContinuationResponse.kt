/*
 * One loaded page, with the next page's key, which is null when no pages remain.
 */
package com.atlassian.mobilekit.fabric.recycler

data class ContinuationResponse<ITEM>(val continuationKey: String?, val data: List<ITEM>)
