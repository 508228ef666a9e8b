/*
 * Exposes a String id for types that are told apart by it.
 */
package com.atlassian.mobilekit.elements.share

interface Identifiable {
    val id: String
}
