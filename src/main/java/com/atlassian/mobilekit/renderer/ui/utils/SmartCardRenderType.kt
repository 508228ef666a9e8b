/*
 * Names the two ways a fetched smart link can be rendered.
 */
package com.atlassian.mobilekit.renderer.ui.utils

enum class SmartCardRenderType { SMART_CARD, LIST_OF_LINKS }
