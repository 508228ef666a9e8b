/*
 * Base of the component types that a message contains, sharing ids, text, triggers and a holdout
 * flag. A component is identified by its message id, variation id and index, and equals, hashCode
 * and identifier all use that triple. The modal dialog subtype adds a required primary action, an
 * optional secondary action and an optional image URL.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import java.net.URL

sealed class EngagementMessageComponent(
    val messageId: String,
    val variationId: String,
    val index: Int,
    val title: String,
    val body: String,
    val triggers: List<Trigger>,
    val holdout: Boolean
) {

    /**
     * For message "m1", variation "v2" and index 0, this gives "m1-v2-0".
     */
    val identifier = "$messageId-$variationId-$index"

    /**
     * Text, triggers, holdout and the subtype's fields are not compared, and the subtype itself is
     * not checked.
     */
    override fun equals(other: Any?): Boolean {
        return other is EngagementMessageComponent
            && other.messageId == this.messageId
            && other.variationId == this.variationId
            && other.index == this.index
    }

    override fun hashCode(): Int {
        // The index is folded in last with the same 31 multiplier, so components of one variation
        // that differ only by index get different hashes.
        return (31 * this.messageId.hashCode() + this.variationId.hashCode()) * 31 + this.index
    }

    class ModalDialogComponentEngagement(
        messageId: String,
        variationId: String,
        index: Int,
        title: String,
        body: String,
        val primaryAction: Action,
        val secondaryAction: Action?,
        val imageURL: URL?,
        triggers: List<Trigger>,
        holdout: Boolean
    ) : EngagementMessageComponent(
        messageId,
        variationId,
        index,
        title,
        body,
        triggers,
        holdout
    )
}
