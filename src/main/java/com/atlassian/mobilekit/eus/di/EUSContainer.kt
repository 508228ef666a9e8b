/*
 * Holds the one Dagger component; reading it before assignment throws.
 */
package com.atlassian.mobilekit.eus.di

internal object EUSContainer {
    lateinit var component: EUSComponent
}
