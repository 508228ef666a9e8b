/*
 * Answers whether a product allows inviting by giving ExpirableDataSource both a network check
 * from CanInvite and a stored value from the key-value store. The public method asks for the
 * cached answer but falls back to the network once that entry has expired. The strategy's write
 * callback stores values under a per-product key with a ten-minute soft-only expiry.
 */
package com.atlassian.android.jira.core.features.invite.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.softOnlyExpiration
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.invite.CanInvite
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import java.util.concurrent.TimeUnit
import rx.Single

/**
 * In minutes; it is turned into milliseconds where the entry is written.
 */
private const val INVITE_STATE_EXPIRY = 10L

class DelegateCanInviteStore(
    private val canInvite: CanInvite,
    private val keyValueDao: KeyValueDao
) : CanInviteStore {

    /**
     * Callers always get the cache-first, network-if-expired behaviour.
     */
    override fun getProductInviteState(productKey: String): Single<Boolean> {
        return getProductInviteState(productKey, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)
    }

    private fun getProductInviteState(productKey: String, resultSource: ResultSource): Single<Boolean> {
        // One entry per product: product key "abc" is stored as can_invite_abc. The boxed Boolean
        // class is used as the value type.
        val key = ExpirableKey("can_invite_$productKey", Boolean::class.javaObjectType)

        // Both sources are created before the strategy picks between them.
        val canInviteSingle = canInvite.execute(productKey)
        val cachedSingle = keyValueDao.get(key)

        // Identity conversions, because the cached and the network values are both plain Booleans.
        return ExpirableDataSource(canInviteSingle, cachedSingle, resultSourceStrategy(resultSource) { value ->
            keyValueDao.write(key, value, softOnlyExpiration(TimeUnit.MINUTES.toMillis(INVITE_STATE_EXPIRY)))
        }, ModelConversions({ it }, { it }))
            .getSingleData()
    }
}
