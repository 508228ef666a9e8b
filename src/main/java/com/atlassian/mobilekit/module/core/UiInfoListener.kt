/*
 * A marker interface: it declares no members, so implementing it adds no methods.
 */
package com.atlassian.mobilekit.module.core

interface UiInfoListener
