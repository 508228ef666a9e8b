package com.atlassian.mobilekit.module.atlaskit.components

/** Presence shown on an avatar; [xmlValue] selects it in XML (`presence`). */
enum class Presence(internal val xmlValue: Int) {
    NONE(0),
    ONLINE(1),
    BUSY(2),
    FOCUS(3),
    OFFLINE(4),
}
