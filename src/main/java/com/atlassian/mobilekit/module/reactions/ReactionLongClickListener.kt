/*
 * Declares a marker interface that has no members of its own.
 */
package com.atlassian.mobilekit.module.reactions

interface ReactionLongClickListener
