package com.atlassian.mobilekit.ari

public enum class AriPrefix(public val prefix: String) {
    CLOUD("cloud"),

    FILTER("filter")
}
