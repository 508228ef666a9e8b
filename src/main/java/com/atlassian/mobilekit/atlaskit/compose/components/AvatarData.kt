package com.atlassian.mobilekit.atlaskit.compose.components

import com.atlassian.mobilekit.datakit.imageloader.ImageModel

/** Data that represents avatar component */
public class AvatarData(
    public val model: ImageModel,

    public val contentDescription: String?,

    public val status: AvatarStatus? = null,

    public val presence: AvatarPresence? = null
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarData) return false

        if (model != other.model) return false
        if (contentDescription != other.contentDescription) return false
        if (status != other.status) return false
        if (presence != other.presence) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = model.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (presence?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "AvatarData(model=$model, contentDescription=$contentDescription, status=$status, presence=$presence)"
}
