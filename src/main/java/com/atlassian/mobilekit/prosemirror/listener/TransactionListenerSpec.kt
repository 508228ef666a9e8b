/*
 * Plugin spec with no key and no state field, so plugins built on it hold no plugin state; extra
 * props come from the base spec.
 */
package com.atlassian.mobilekit.prosemirror.listener

import com.atlassian.prosemirror.state.PluginKey
import com.atlassian.prosemirror.state.PluginSpec
import com.atlassian.prosemirror.state.StateField

object TransactionListenerSpec : PluginSpec<Unit>() {
    override val key: PluginKey<Unit>?
        get() = null
    override val state: StateField<Unit>?
        get() = null
    override val additionalProps: Map<String, Any?>
        get() = super.additionalProps
}
