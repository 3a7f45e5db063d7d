/*
 * Profile item carrying one info string, which ProfileSimpleInfoView displays.
 */
package com.velrivo.heysphere.velrivo.profile.items;

public class ProfileSimpleInfo implements ProfileItem {
    private String info;

    public String getInfo() {
        return info;
    }
}
