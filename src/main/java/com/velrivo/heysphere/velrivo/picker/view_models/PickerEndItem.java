package com.velrivo.heysphere.velrivo.picker.view_models;

/**
 * Marks the end of the tags list.
 */
public class PickerEndItem implements PickerItem {
}
