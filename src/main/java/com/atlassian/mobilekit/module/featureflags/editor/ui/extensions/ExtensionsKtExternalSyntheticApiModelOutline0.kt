/*
 * Declares an empty internal class with a public constructor and no members.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

internal class ExtensionsKtExternalSyntheticApiModelOutline0 public constructor()
