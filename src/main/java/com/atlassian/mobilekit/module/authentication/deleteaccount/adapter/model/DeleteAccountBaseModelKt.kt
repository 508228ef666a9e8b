/*
 * Casts a loosely typed model to the expected model type and binds it, throwing when the cast
 * fails.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

private inline fun <reified VH : DeleteAccountBaseViewHolder, reified M : DeleteAccountBaseModel<VH>> bind(
    model: DeleteAccountBaseModel<*>?,
    viewHolder: VH
) = (model as? M ?: throw IllegalArgumentException("Model not found")).bind(viewHolder)
