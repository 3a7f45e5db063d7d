package com.velrivo.heysphere.velrivo.picker.view_models;

/**
 * Marker type for the items of the tag picker list.
 */
public interface PickerItem {
}
