/*
 * Handler contract: a priority plus offer(), answering each message with Single<Boolean>.
 */
package com.atlassian.android.jira.core.peripheral.push.common

import rx.Single

internal interface MessageHandler<in M> {

    companion object {
        const val DEFAULT_PRIORITY: Int = 0
    }

    val priority: Int

    fun offer(message: M): Single<Boolean>
}
