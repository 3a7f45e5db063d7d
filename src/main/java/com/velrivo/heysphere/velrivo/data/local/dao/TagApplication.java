/*
 * Holds a tag id and a creation time kept as a long.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import java.util.Date;

public class TagApplication {

    private String tagId;

    private long createdAt;

    public TagApplication() {
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    public TagApplication(String tagId, Date createdAt) {
        this.tagId = tagId;
        // Stores the Date as milliseconds since the epoch via getTime(); a null Date throws
        // NullPointerException.
        this.createdAt = createdAt.getTime();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
