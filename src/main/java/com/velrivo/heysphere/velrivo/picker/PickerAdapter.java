/*
 * RecyclerView adapter for the picker list. It maps each PickerItem subtype to a view type number,
 * inflates a matching custom view and binds the item with the listener that view needs.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree: type 1 header items use
 * ParentTagView, 2 tags use ChildrenTagView, 3 end items use a plain cant-find row, 4 collection
 * groups use PickerHeaderView and 5 selectable tags use PickerTagTickerView. Listeners are fixed
 * at construction. setItems and clearItems change the list without calling any notify method.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivo.heysphere.velrivo.picker.view_models.CollectionGroup;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerEndItem;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderItem;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderView;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem;
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag;
import com.velrivo.heysphere.velrivo.picker.view_models.TagItem;
import com.zwerl.zwerl.R;

import java.util.ArrayList;
import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ParentTagView.OnItemClickListener parentTagListener;
    private PickerTagTickerView.OnTagCheckListener tagTickerListener;
    private ChildrenTagView.OnItemClickListener childTagListener;
    private View.OnClickListener cantFindListener;
    private BannerPagerAdapter.OnBannerClickListener bannerListener;
    /**
     * Starts as an empty list. setItems replaces it with the caller's list by reference, so a
     * later clearItems empties the caller's list too.
     */
    private List<PickerItem> items;

    public PickerAdapter(ParentTagView.OnItemClickListener parentTagListener,
                         ChildrenTagView.OnItemClickListener childTagListener,
                         View.OnClickListener cantFindListener, BannerPagerAdapter.OnBannerClickListener bannerListener,
                         PickerTagTickerView.OnTagCheckListener tagTickerListener) {
        this.parentTagListener = parentTagListener;
        this.childTagListener = childTagListener;
        this.cantFindListener = cantFindListener;
        this.bannerListener = bannerListener;
        this.tagTickerListener = tagTickerListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so an item that is an instance of more than one listed
        // type gets the number of the first match. Any other item gets -1.
        if (items.get(position) instanceof PickerHeaderItem) {
            return 1;
        } else if (items.get(position) instanceof TagItem) {
            return 2;
        } else if (items.get(position) instanceof PickerEndItem) {
            return 3;
        } else if (items.get(position) instanceof CollectionGroup) {
            return 4;
        } else if (items.get(position) instanceof SelectableTag) {
            return 5;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type number. CantFindHolder needs no binding
        // because its constructor sets its click listener.
        if (holder instanceof ParentTagHolder) {
            ((ParentTagHolder) holder).bind((PickerHeaderItem) items.get(position));
        } else if (holder instanceof ChildHolder) {
            ((ChildHolder) holder).bind((TagItem) items.get(position));
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind((CollectionGroup) items.get(position));
        } else if (holder instanceof TagTickerHolder) {
            ((TagTickerHolder) holder).bind((SelectableTag) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                // The cast requires the layout's root element to be a ParentTagView. attachToRoot
                // is false because RecyclerView attaches item views itself.
                ParentTagView view = (ParentTagView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picker_parent_tag, parent, false);
                return new ParentTagHolder(view);
            }
            case 2: {
                // Same pattern as above: this layout's root must be a ChildrenTagView.
                ChildrenTagView view = (ChildrenTagView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picker_cildren_tag, parent, false);
                return new ChildHolder(view);
            }
            case 3: {
                // A plain View is enough because this row shows no item data.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picker_cant_find_tag, parent, false);
                return new CantFindHolder(view);
            }
            case 4: {
                PickerHeaderView pickerHeaderView = (PickerHeaderView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_picker_header, parent, false);
                return new HeaderHolder(pickerHeaderView);
            }
            case 5: {
                PickerTagTickerView pickerTagTickerView = (PickerTagTickerView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_picker_tag_ticker, parent, false);
                return new TagTickerHolder(pickerTagTickerView);
            }
            default: return null;
        }
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setItems(List<PickerItem> items) {
        this.items = items;
    }

    public void clearItems() {
        // Empties whatever list is held now; after setItems, that is the caller's own list.
        this.items.clear();
    }

    /**
     * The holders are inner, non-static classes so that bind can read the adapter's listener
     * fields.
     */
    final class ParentTagHolder extends RecyclerView.ViewHolder {

        ParentTagView view;

        public ParentTagHolder(ParentTagView view) {
            super(view);
            this.view = view;
        }

        public void bind(PickerHeaderItem item) {
            view.bind(item, parentTagListener);
        }
    }

    final class ChildHolder extends RecyclerView.ViewHolder {

        private ChildrenTagView view;

        public ChildHolder(ChildrenTagView view) {
            super(view);
            this.view = view;
        }

        public void bind(TagItem item) {
            view.bind(item, childTagListener);
        }
    }

    final class CantFindHolder extends RecyclerView.ViewHolder {

        public CantFindHolder(View itemView) {
            super(itemView);

            // The click listener is attached once, when the holder is created, so a reused
            // cant-find row keeps it without being bound again.
            itemView.setOnClickListener(cantFindListener);
        }
    }

    final class HeaderHolder extends RecyclerView.ViewHolder {
        private PickerHeaderView view;

        public HeaderHolder(PickerHeaderView view) {
            super(view);

            this.view = view;
        }

        void bind(CollectionGroup collectionGroup) {
            // The adapter's banner listener is passed to PickerHeaderView together with the group.
            view.bind(collectionGroup, bannerListener);
        }
    }

    final class TagTickerHolder extends RecyclerView.ViewHolder {
        private PickerTagTickerView view;

        public TagTickerHolder(PickerTagTickerView view) {
            super(view);

            this.view = view;
        }

        public void bind(SelectableTag selectableTag) {
            // The tag ticker listener given to the constructor is passed to the view on every
            // bind.
            view.bind(selectableTag, tagTickerListener);
        }
    }
}
