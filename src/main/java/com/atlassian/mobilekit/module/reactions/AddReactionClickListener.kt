/*
 * Declares a marker interface with no members for implementers to take on.
 */
package com.atlassian.mobilekit.module.reactions

interface AddReactionClickListener
