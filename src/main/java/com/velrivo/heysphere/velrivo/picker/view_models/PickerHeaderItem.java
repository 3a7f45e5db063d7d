/*
 * Holds the data for one header-style row of the picker list, tagged by an integer type. The
 * ProfileDraft constructor gives type 1, and the static factories give 2, 3, 4, 6 and 7. Each
 * factory starts from an empty item whose text PickerItemFactory then fills in through the
 * setters. Color, subtitle and count are set only by the draft constructor.
 */
package com.velrivo.heysphere.velrivo.picker.view_models;

import android.graphics.Color;

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;

public class PickerHeaderItem implements PickerItem {
    private String title;
    private String info;
    private String id;
    private int color;
    private String subtitle;
    private int count;
    private int type;

    /**
     * Copies id from the draft's title, title from its image URL, subtitle from its description
     * and count from its position. The link must be hex digits that Color.parseColor accepts once
     * a '#' is put in front, e.g. "FF8800" becomes "#FF8800". A null link leaves color at 0.
     */
    public PickerHeaderItem(ProfileDraft draft) {
        this.id = draft.getTitle();
        this.title = draft.getImageUrl();
        this.subtitle = draft.getDescription();
        if (draft.getLink() != null) {
            this.color = Color.parseColor("#" + draft.getLink());
        }
        this.count = draft.getPosition();
        this.type = 1;
    }

    /**
     * Leaves type at 0 and every field unset until the setters are called.
     */
    public PickerHeaderItem() {
    }

    public static PickerHeaderItem createAskAnything() {
        PickerHeaderItem item = new PickerHeaderItem();
        item.setType(2);
        return item;
    }

    public static PickerHeaderItem createTopic(String id) {
        PickerHeaderItem item = new PickerHeaderItem();
        item.setId(id);
        item.setType(3);
        return item;
    }

    public static PickerHeaderItem createFavourites() {
        PickerHeaderItem item = new PickerHeaderItem();
        item.setType(4);
        return item;
    }

    public static PickerHeaderItem createQuerySuggestions() {
        PickerHeaderItem item = new PickerHeaderItem();
        item.setType(6);
        return item;
    }

    public static PickerHeaderItem createFeelLucky() {
        PickerHeaderItem item = new PickerHeaderItem();
        item.setType(7);
        return item;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

}
