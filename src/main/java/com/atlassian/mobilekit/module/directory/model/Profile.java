/*
 * Holds a directory user's profile in immutable fields, set once from a Builder. The Builder takes
 * the id and full name up front and every other field through chainable setters, and
 * Builder(Profile) starts from an existing profile so a changed copy can be built.
 * getLastActiveString is the only derived value; every other getter returns its field unchanged.
 */
package com.atlassian.mobilekit.module.directory.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.util.Date;

/**
 * A user's profile from the directory. Built with {@link Builder}; the service's JSON fills the
 * same fields by name.
 */
public class Profile {
    private final String id;
    private final String fullName;
    private final String nickname;
    private final String title;
    private final String email;
    /**
     * The JSON key timeFormatted fills this field; the getter and builder still call it localTime.
     */
    @SerializedName("timeFormatted")
    private final String localTime;
    private final String location;
    private final String companyName;
    private final String department;
    private final String position;
    private final String avatarUrl;
    /**
     * Milliseconds since the epoch, as Date takes them; zero or less means unknown.
     */
    private final long lastActive;
    /**
     * Null when the builder never set it, unlike valueOfLabel, which maps unknown labels to
     * UNKNOWN.
     */
    private final Presence presenceStatus;
    private final String message;
    private final boolean isBot;
    private final boolean isNotMentionable;

    /**
     * Copies every builder field; a new field must be added here, among the Builder's fields and
     * in Builder(Profile).
     */
    protected Profile(Builder builder) {
        id = builder.id;
        fullName = builder.fullName;
        nickname = builder.nickname;
        title = builder.title;
        email = builder.email;
        localTime = builder.localTime;
        location = builder.location;
        companyName = builder.companyName;
        department = builder.department;
        position = builder.position;
        avatarUrl = builder.avatarUrl;
        lastActive = builder.lastActive;
        presenceStatus = builder.presenceStatus;
        message = builder.message;
        isBot = builder.isBot;
        isNotMentionable = builder.isNotMentionable;
    }

    public String getId() { return id; }
    public String getFullName() { return fullName; }
    public String getNickname() { return nickname; }
    public String getTitle() { return title; }
    public String getEmail() { return email; }
    public String getLocalTime() { return localTime; }
    public String getLocation() { return location; }
    public String getCompanyName() { return companyName; }
    public String getDepartment() { return department; }
    public String getPosition() { return position; }
    public String getAvatarUrl() { return avatarUrl; }
    public long getLastActive() { return lastActive; }
    public Presence getPresenceStatus() { return presenceStatus; }
    public String getMessage() { return message; }
    public boolean isBot() { return isBot; }
    public boolean isNotMentionable() { return isNotMentionable; }

    /**
     * When the user was last active, in the default locale; null when it is not known.
     */
    public String getLastActiveString() {
        // For example, lastActive 0 gives null, while any positive value is formatted in the
        // default locale's medium date and time style.
        return lastActive > 0 ? DateFormat.getDateTimeInstance().format(new Date(lastActive)) : null;
    }

    public static class Builder {
        /**
         * Only id and fullName are required and fixed at construction; every other field keeps its
         * Java default, null, 0 or false, until set.
         */
        private final String id;
        private final String fullName;
        private String nickname;
        private String title;
        private String email;
        private String localTime;
        private String location;
        private String companyName;
        private String department;
        private String position;
        private String avatarUrl;
        private long lastActive;
        private Presence presenceStatus;
        private String message;
        private boolean isBot;
        private boolean isNotMentionable;

        /**
         * Neither argument is checked for null.
         */
        public Builder(String id, String fullName) {
            this.id = id;
            this.fullName = fullName;
        }

        public Builder(Profile profile) {
            // Reads the profile's private fields directly, as a nested class may, so every field
            // is copied.
            this(profile.id, profile.fullName);
            nickname = profile.nickname;
            title = profile.title;
            email = profile.email;
            localTime = profile.localTime;
            location = profile.location;
            companyName = profile.companyName;
            department = profile.department;
            position = profile.position;
            avatarUrl = profile.avatarUrl;
            lastActive = profile.lastActive;
            presenceStatus = profile.presenceStatus;
            message = profile.message;
            isBot = profile.isBot;
            isNotMentionable = profile.isNotMentionable;
        }

        public Builder setNickname(String nickname) { this.nickname = nickname; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setEmail(String email) { this.email = email; return this; }
        public Builder setLocalTime(String localTime) { this.localTime = localTime; return this; }
        public Builder setLocation(String location) { this.location = location; return this; }
        public Builder setCompanyName(String companyName) { this.companyName = companyName; return this; }
        public Builder setDepartment(String department) { this.department = department; return this; }
        public Builder setPosition(String position) { this.position = position; return this; }
        public Builder setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; return this; }
        public Builder setLastActive(long lastActive) { this.lastActive = lastActive; return this; }
        /**
         * Named setPresence though it sets presenceStatus.
         */
        public Builder setPresence(Presence presenceStatus) { this.presenceStatus = presenceStatus; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setBot(boolean isBot) { this.isBot = isBot; return this; }
        public Builder setNotMentionable(boolean notMentionable) { this.isNotMentionable = notMentionable; return this; }

        /**
         * Each call takes a new snapshot; setters called afterwards leave earlier profiles
         * unchanged.
         */
        public Profile build() { return new Profile(this); }
    }
}
