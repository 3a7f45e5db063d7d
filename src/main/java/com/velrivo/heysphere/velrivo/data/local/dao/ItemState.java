/*
 * Mutable per-item state keyed by an int id that is fixed at construction, with plain getters and
 * setters for paging, position, label, flags, progress, score and retry count. No setter validates
 * its input, so negative indexes or any progress value are stored as given. Fields that are never
 * set keep Java defaults: zero, false, or a null label. ItemStateDao stores it and looks it up by
 * id.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

public class ItemState {

    public ItemState(int id) {
        this.id = id;
    }

    /**
     * There is no setter, so the id cannot change after construction and stays usable as the
     * lookup key.
     */
    private int id;

    private int pageIndex;

    private String label;

    private int position;

    private boolean hidden;

    private boolean archived;

    private boolean muted;

    private float progress;

    private boolean pinned;

    private int score;

    private int retryCount;

    public int getId() {
        return id;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setHidden(boolean isHidden) {
        this.hidden = isHidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setMuted(boolean muted) { this.muted = muted; }

    public boolean isMuted() {
        return muted;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
