/*
 * Plain mutable holder for one draft entry: title, image URL, description, link and category
 * strings, plus priority, position, active, pinned and hidden values and two longs, timestamp and
 * lastUpdated. Each field has one getter and one setter. No method validates or copies anything,
 * so nulls and any numbers pass through as given.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

public class ProfileDraft {
    private String title;
    private String imageUrl;
    private String description;
    private String link;
    private String category;
    private int priority;
    private boolean active;
    private long timestamp;
    private int position;
    private boolean pinned;
    private boolean hidden;
    private long lastUpdated;
    /**
     * Leaves every string null, every number 0 and every flag false until setters fill them.
     */
    public ProfileDraft() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getCategory() {
        return category;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Sets nine of the twelve fields; position, pinned and lastUpdated keep their defaults of 0,
     * false and 0. The parameter order differs from the field order: timestamp comes sixth, before
     * active, priority and hidden, so positional arguments must follow this signature, not the
     * field list.
     */
    public ProfileDraft(String title, String imageUrl, String description, String link, String category, long timestamp, boolean active, int priority, boolean hidden) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.link = link;
        this.category = category;
        this.timestamp = timestamp;
        this.active = active;
        this.priority = priority;
        this.hidden = hidden;
    }

    public int getPosition() {
        return position;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
