/*
 * Declares what the invite screen observes, which is its state and one-off effects, and the
 * actions it sends.
 */
package com.atlassian.mobilekit.module.invite

import androidx.lifecycle.LiveData
import kotlinx.coroutines.channels.ReceiveChannel

interface InviteViewModel {
  val state: LiveData<InviteState>
  val effects: ReceiveChannel<Effect>
  fun search(query: String)
  fun invite(invitee: Invitee<*>)
  fun heartbeat()
}
