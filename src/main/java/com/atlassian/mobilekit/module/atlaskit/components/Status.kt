package com.atlassian.mobilekit.module.atlaskit.components

/** Status shown on an avatar; [xmlValue] selects it in XML (`status`). */
enum class Status(internal val xmlValue: Int) {
    NONE(0),
    APPROVED(1),
    DECLINED(2),
    LOCKED(3),
}
