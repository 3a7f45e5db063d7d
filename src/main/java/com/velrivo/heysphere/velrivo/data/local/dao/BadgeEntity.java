/*
 * Row model for the DbBadge table, filled either from an ApiBadge or column by column by
 * BadgeByIdCallable. The updated_date column maps to the timestamp held by Timestamped.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import com.velrivo.heysphere.velrivo.core.Timestamped;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge;

public class BadgeEntity extends Timestamped {

    public String badgeId;
    public String name;
    public String description;
    public String value;
    public String imageId;


    /**
     * Copies the five API fields; the timestamp is not set here.
     */
    public BadgeEntity(ApiBadge apiBadge) {
        this.badgeId = apiBadge.getId();
        this.name = apiBadge.getName();
        this.description = apiBadge.getDescription();
        this.value = apiBadge.getValue();
        this.imageId = apiBadge.getImageId();
    }

    public BadgeEntity() {
    }

    @Override
    public int getType() {
        // Refresh anything older than 2 days (in milliseconds).
        return 172800000;
    }
}
