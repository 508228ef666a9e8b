package com.atlassian.jira.feature.board.cardcover

/**
 * Makes an attachment of an issue its card cover.
 */
interface AddAttachmentCardCoverUseCase
