/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.atlassian.mobilekit.module.reactions

interface ReactionClickListener {

}
