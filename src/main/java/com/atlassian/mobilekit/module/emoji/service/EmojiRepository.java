/*
 * Contract for fetching standard and site emoji lists and refreshing media info.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Emoji;

import java.util.List;

public interface EmojiRepository {
    List<Emoji> requestStandardEmojis();
    List<Emoji> requestSiteEmojis();
    MediaInfo refreshMediaInfo();
}
