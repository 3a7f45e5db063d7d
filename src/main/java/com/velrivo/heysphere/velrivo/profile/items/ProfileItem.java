package com.velrivo.heysphere.velrivo.profile.items;

/**
 * Marker interface with no methods; each section's list mixes concrete item types under it.
 */
public interface ProfileItem {

    //just couple POJO holding data to be used in profile

}
