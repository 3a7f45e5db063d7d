/*
 * Converts ProfileDraft tags and tag metadata into the PickerItem lists shown by the picker. It
 * uses the context for localized titles and info strings and the preferences for the support tag
 * id. createTagItems builds the top-level list around fixed entries. createProfileItems and
 * createSearchItems build child lists whose rows depend on each tag's position, and
 * buildBreadcrumb shortens a hierarchy of ids into one display string for those rows.
 */
package com.velrivo.heysphere.velrivo.picker.view_models;

import android.content.Context;
import android.graphics.Color;

import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;
import com.velrivo.heysphere.velrivo.data.model.AgentTag;
import com.velrivo.heysphere.velrivo.data.model.TaggedIds;
import com.zwerl.zwerl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Creates picker items from tags and tag metadata.
 */
public class PickerItemFactory {

    private Context context;
    private SpherePreferences preferences;

    public PickerItemFactory(Context context, SpherePreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public PickerItem createTopicItem(ProfileDraft draft) {
        // The draft's title is compared with the stored support tag id. A match gets the
        // topic-style support row; any other draft gets a header built from the whole draft.
        String supportTagId = preferences.getCustomerSupportTagId();
        if (draft.getTitle().equals(supportTagId)) {
            return createSupportItem(draft);
        } else {
            PickerHeaderItem header = new PickerHeaderItem(draft);
            // The info line formats the draft's position into the picker_topic_count string.
            header.setInfo(context.getString(R.string.picker_topic_count, draft.getPosition()));
            return header;
        }
    }

    /**
     * Builds a type 3 item carrying only id, title and the support info, so color, subtitle and
     * count keep their defaults.
     */
    private PickerHeaderItem createSupportItem(ProfileDraft draft) {
        PickerHeaderItem item = PickerHeaderItem.createTopic(draft.getTitle());
        item.setTitle(draft.getImageUrl());
        item.setInfo(context.getString(R.string.picker_support_info));
        return item;
    }

    private PickerHeaderItem createFeelLuckyItem() {
        PickerHeaderItem item = PickerHeaderItem.createFeelLucky();
        item.setTitle(context.getString(R.string.picker_feel_lucky_title));
        item.setInfo(context.getString(R.string.picker_feel_lucky_info));
        return item;
    }

    private PickerHeaderItem createAskAnythingItem() {
        PickerHeaderItem item = PickerHeaderItem.createAskAnything();
        item.setTitle(context.getString(R.string.picker_ask_anything_title));
        item.setInfo(context.getString(R.string.picker_ask_anything_info));
        return item;
    }

    private PickerHeaderItem createFavouritesItem() {
        PickerHeaderItem item = PickerHeaderItem.createFavourites();
        item.setTitle(context.getString(R.string.picker_favourites_title));
        item.setInfo(context.getString(R.string.picker_favourites_info));
        return item;
    }

    private PickerHeaderItem createQuerySuggestionsItem() {
        PickerHeaderItem item = PickerHeaderItem.createQuerySuggestions();
        item.setTitle(context.getString(R.string.picker_query_suggestions_title));
        item.setInfo(context.getString(R.string.picker_query_suggestions_info));
        return item;
    }

    /**
     * Maps each draft through createTopicItem in order; an empty list gives an empty result.
     */
    public List<PickerItem> createItems(List<ProfileDraft> list) {
        List<PickerItem> items = new ArrayList<>();
        for (ProfileDraft draft : list) {
            items.add(createTopicItem(draft));
        }
        return items;
    }

    public List<PickerItem> createTagItems(TagRepository.ParentTagMeta meta) {
        List<PickerItem> results = new ArrayList<>();
        results.add(createAskAnythingItem());
        results.add(createQuerySuggestionsItem());
        results.add(createFavouritesItem());
        for (TaggedIds item : meta.getTags()) {
            results.add(createTopicItem(item.getTag()));
        }
        // Inserts Feel Lucky just before the last entry. With tags T1 and T2 the list [Ask, Query,
        // Fav, T1, T2] has size 5, so Lucky goes to index 4, giving [Ask, Query, Fav, T1, Lucky,
        // T2]. With no tags, [Ask, Query, Fav] gives [Ask, Query, Lucky, Fav].
        results.add(results.size() - 1, createFeelLuckyItem());

        // The collection group is only added when the metadata has collections, and it goes to
        // index 0, ahead of the fixed entries. A non-null but empty collection list still adds a
        // group with no items.
        if (meta.getCollections() != null) {
            List<CollectionItem> items = new ArrayList<>();
            for (TagRepository.TagCollection col : meta.getCollections()) {
                items.add(new CollectionItem(col.getId3(), col.getTitle(), col.getSubtitle(),
                        col.getImageId(), col.getTagIds()));
            }

            results.add(0, new CollectionGroup(0, items));
        }
        return results;
    }

    public List<PickerItem> createProfileItems(ProfileDraft general, List<TaggedIds> items,
                                               boolean breadcrumbsAsc) {
        List<PickerItem> answers = new ArrayList<>();
        for (TaggedIds item : items) {
            // A position above 1 makes a descendant row and anything else makes a child row, e.g.
            // position 2 gives descendant while 1 or 0 gives child.
            int type = item.getTag().getPosition() > 1 ?
                    TagItem.TagType.descendant() : TagItem.TagType.child();
            PickerItem answer = createAnswerItem(item.getTag(), type);
            // Only entries that carry an id list get a breadcrumb, which is set as the TagItem's
            // selected id.
            if (item.getIds() != null) {
                String breadcrumb = buildBreadcrumb(item.getIds(), breadcrumbsAsc);
                ((TagItem) answer).setSelectedId(breadcrumb);
            }
            answers.add(answer);
        }
        if (general != null) {
            // createAnswerItem returns a TagItem here, which is what makes this cast and the one
            // above hold.
            TagItem item = (TagItem) createAnswerItem(general,
                    TagItem.TagType.child());
            // The general row gets a space and the picker_general_append string after its name,
            // and it goes to index 0 as a child row.
            item.setName(item.getName() + " " + context.getString(R.string.picker_general_append));
            answers.add(0, item);
        }
        // A PickerEndItem always closes this list, even when items is empty and general is null.
        answers.add(new PickerEndItem());
        return answers;
    }

    public List<PickerItem> createSearchItems(ProfileDraft general, List<TaggedIds> items,
                                              Set<String> selectedTags, Set<AgentTag> agentTagSet,
                                              boolean breadCrumbsAsc) {
        List<PickerItem> answers = new ArrayList<>();
        for (TaggedIds item : items) {
            PickerItem answer;
            boolean expanded = false;
            ProfileDraft tag = item.getTag();
            // Descendant rows in search results skip the expansion and breadcrumb handling below.
            if (tag.getPosition() > 1) {
                answer = createAnswerItem(tag, TagItem.TagType.descendant());
            } else {
                // The tag is expanded if any agent tag's id equals the draft's title, or if
                // selectedTags contains that title. The second setExpanded call sets the final
                // value.
                for (AgentTag agentTag : agentTagSet) {
                    if (agentTag.getTagId().equals(tag.getTitle())) {
                        expanded = true;
                        break;
                    }
                }
                String breadcrumb = null;
                // A breadcrumb is only built when breadCrumbsAsc is true, and then always in its
                // ascending form; otherwise the tag gets null.
                if (breadCrumbsAsc) breadcrumb = buildBreadcrumb(item.getIds(), true);
                SelectableTag tagView = new SelectableTag(tag.getTitle(), tag.getImageUrl(),
                        tag.getDescription(), Color.parseColor("#" + tag.getLink()), breadcrumb);
                tagView.setExpanded(expanded);
                tagView.setExpanded(expanded || selectedTags.contains(tag.getTitle()));
                answer = tagView;
            }

            answers.add(answer);
        }
        // The general entry goes through the same expansion test, gets the appended title and no
        // breadcrumb, and is placed first. Unlike createProfileItems, this method adds no
        // PickerEndItem.
        if (general != null) {
            boolean isExpanded = false;
            for (AgentTag item : agentTagSet) {
                if (item.getTagId().equals(general.getTitle())) {
                    isExpanded = true;
                    break;
                }
            }
            String generic = general.getImageUrl() + " " + context
                    .getString(R.string.picker_general_append);
            SelectableTag all = new SelectableTag(general.getTitle(),
                    generic,
                    general.getDescription(),
                    Color.parseColor("#" + general.getLink()), null);
            all.setExpanded(isExpanded);
            all.setExpanded(isExpanded || selectedTags.contains(general.getTitle()));
            answers.add(0, all);
        }
        return answers;
    }

    /**
     * Wraps the draft in a TagItem of the given type.
     */
    public PickerItem createAnswerItem(ProfileDraft draft, int type) {
        return new TagItem(draft, type);
    }

    /**
     * Builds a breadcrumb from the last entry of the list and one earlier entry.
     *
     * @param ids       hierarchy list
     * @param ascending selects which earlier entry is joined
     * @return the breadcrumb, or an empty string for too short lists
     */
    public static String buildBreadcrumb(List<String> ids, boolean ascending) {
        String breadcrumb = "";

        // Descending form: [a,b,c,d] gives "d... > b", [a,b,c] gives "c > b", [a,b] gives "b", and
        // a list of one or no ids gives "".
        if (!ascending) {
            if (ids.size() > 3) {
                breadcrumb += ids.get(ids.size() - 1) + "... > ";
                breadcrumb += ids.get(1);
            } else if (ids.size() > 2) {
                breadcrumb += ids.get(ids.size() - 1) + " > ";
                breadcrumb += ids.get(ids.size() - 2);
            } else if (ids.size() > 1) {
                breadcrumb = ids.get(ids.size() - 1);
            }

        } else {
            // Ascending form: [a,b,c] gives "c... > a", [a,b] gives "b > a", [a] gives "a", and an
            // empty list gives "".
            if (ids.size() > 2) {
                breadcrumb += ids.get(ids.size() - 1) + "... > ";
                breadcrumb += ids.get(0);
            } else if (ids.size() > 1) {
                breadcrumb += ids.get(ids.size() - 1) + " > ";
                breadcrumb += ids.get(ids.size() - 2);
            } else if (ids.size() > 0) {
                breadcrumb = ids.get(0);
            }
        }

        return breadcrumb;

    }
}
