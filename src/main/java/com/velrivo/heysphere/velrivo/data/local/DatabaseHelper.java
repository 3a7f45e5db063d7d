/*
 * Implements LocalDataSource on top of SphereDatabase, turning remote API models into local rows
 * through mappers or direct construction and handing each write to the matching DAO. Reads come
 * back as the RxJava types the DAOs return, except that getTagFlow maps errors to a blank result
 * and getTagPath builds its list from repeated synchronous lookups. The write methods run their
 * DAO calls directly on the calling thread, except clearAgentsCompletable, which waits for
 * subscription. Profile metadata lives in a single row keyed 1, which insertProfileMeta creates
 * and clearProfileMeta and getProfileMetaStream depend on.
 */
package com.velrivo.heysphere.velrivo.data.local;

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity;
import com.velrivo.heysphere.velrivo.data.local.dao.GkGateEntity;
import com.velrivo.heysphere.velrivo.data.local.dao.ItemState;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileMetaMapper;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplication;
import com.velrivo.heysphere.velrivo.data.local.dao.User2;
import com.velrivo.heysphere.velrivo.data.local.dao.UserMapper;
import com.velrivo.heysphere.velrivo.data.model.LocalModelMapper;
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiShadowUser;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTag;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DatabaseHelper implements LocalDataSource {

    /**
     * The only state: every method reaches its DAOs through this one database.
     */
    private SphereDatabase database;

    public DatabaseHelper(SphereDatabase database) {
        this.database = database;
    }

    @Override
    public void saveGkGate(Map.Entry<String, String> entry) {
        GkGateEntity appGate = new GkGateEntity();
        appGate.setName(entry.getKey());
        appGate.setValue(entry.getValue());

        database.gkGateDao().insert(appGate);
    }

    @Override
    public User2 saveAgentWithMeta(ApiAgent apiAgent) {
        User2 user = UserMapper.fromAgent(apiAgent);
        ItemState profileMeta = ProfileMetaMapper.buildProfileMeta(apiAgent.getApiPersonMeta(), apiAgent.getApiBalances(), apiAgent.getExpertMeta(), apiAgent.getAgentPaymentInfo());

        // The user and its metadata row are built from the same agent. The user row is written
        // before the metadata row, and only the user is returned.
        database.userDao().insertUser(user);
        database.profileMetaDao().insert(profileMeta);

        return user;
    }

    @Override
    public Single<ProfileDraft> getTagSingle(String id) {
        return database.tagDao().observeTagSingle(id);
    }

    @Override
    public void clearProfileMeta() {
        // Expects the row with id 1 to exist, for example after insertProfileMeta has run. The row
        // is kept and only flagged archived, not deleted.
        ItemState profileMeta = database.profileMetaDao().findById(1);
        profileMeta.setArchived(true);
        database.profileMetaDao().update(profileMeta);
    }

    @Override
    public void insertProfileMeta() {
        database.profileMetaDao().insert(new ItemState(1));
    }

    @Override
    public void deleteQuery(String queryId) {
        TagApplication thread = database.tagApplicationDao().findByTagId(queryId);
        // An unknown id finds nothing, and the call then does nothing.
        if (thread != null) {
            database.tagApplicationDao().delete(thread);
        }
    }

    @Override
    public Flowable<User2> getAgentStream(String agentId) {
        return database.userDao().observeUsers(agentId);
    }

    @Override
    public void saveQueryThread(String query) {
        TagApplication thread = new TagApplication(query, new Date());
        database.tagApplicationDao().insert(thread);
    }

    @Override
    public Maybe<User2> getAgentMaybe(String agentId) {
        return database.userDao().observeUser(agentId);
    }

    @Override
    public Maybe<ProfileDraft> getTagFlow(String id) {
        // Errors from the Single, such as a failed lookup, are replaced by a blank ProfileDraft.
        // Subscribers therefore always get a value and must tell a blank draft from a real one.
        return database.tagDao().observeTagSingle(id).toMaybe().onErrorReturn(e -> new ProfileDraft());
    }

    @Override
    public void updateAgent(User2 agent) {
        database.userDao().updateUser(agent);
    }

    @Override
    public Flowable<List<TagApplication>> getAllThreads() {
        return database.tagApplicationDao().observeAll();
    }

    @Override
    public User2 saveAgent(ApiAgent apiAgent) {
        User2 agent = UserMapper.fromAgent(apiAgent);
        database.userDao().insertUser(agent);

        return agent;
    }

    @Override
    public Completable clearAgentsCompletable() {
        // Deletes every tag-application row. Nothing runs until the Completable is subscribed.
        return Completable.fromAction(() -> database.tagApplicationDao().deleteAll());
    }

    @Override
    public User2 saveShadowUser(ApiShadowUser apiShadowUser) {
        User2 agent = UserMapper.fromShadowUser(apiShadowUser);
        database.userDao().insertUser(agent);

        return agent;
    }

    @Override
    public Flowable<ProfileMeta> getProfileMetaStream() {
        // Observes the single metadata row keyed 1 and converts each emission to the ProfileMeta
        // model.
        return database.profileMetaDao().observeById(1).map(LocalModelMapper::toModel);
    }

    @Override
    public Maybe<ProfileDraft> getTagMaybe(String tagId) {
        return database.tagDao().observeTag(tagId);
    }

    @Override
    public ProfileDraft saveTagWithParent(ApiTag tag, String parent, int position, int count, boolean trialable, long timestamp) {
        // Uses the display name and picker color, and passes count in the slot where the other tag
        // builders pass position. Position is applied afterward through setPosition.
        ProfileDraft node = new ProfileDraft(
                tag.getId(),
                tag.getDisplayName(),
                tag.getTagImageId(),
                tag.getPickTopicColor(),
                parent,
                timestamp,
                tag.getBeta(),
                count,
                trialable);
        node.setPosition(position);

        // When tag metadata is present, its trialable flag sets pinned. Otherwise pinned keeps
        // whatever the constructor gave it.
        if (tag.getTagMeta() != null) {
            node.setPinned(tag.getTagMeta().getTrialable());
        }

        database.tagDao().insertTag(node);

        return node;
    }

    @Override
    public ProfileDraft getOrSaveTag(ApiTag tag, int position, boolean trialable, long timestamp) {
        // An existing row is returned as stored. The position, trialable and timestamp arguments
        // apply only to a new tag, which is then saved with no parent.
        ProfileDraft node = database.tagDao().getTagById(tag.getId());
        if (node == null) {
            node = new ProfileDraft(
                    tag.getId(), tag.getName(),
                    tag.getTagImageId(),
                    tag.getColor(),
                    null,
                    timestamp,
                    tag.getBeta(),
                    position,
                    trialable);
            database.tagDao().insertTag(node);
        }

        return node;
    }

    @Override
    public Maybe<List<ProfileDraft>> getTagsList(String id, int i) {
        return database.tagDao().getChildTags(id, i, true).toMaybe();
    }

    @Override
    public ProfileDraft saveTagWithTimestamp(ApiTag tag, int position, boolean trialable, long timestamp) {
        ProfileDraft node = database.tagDao().getTagById(tag.getId());
        // For an existing row only priority and last-updated change. A new row is built as in
        // getOrSaveTag, but its last-updated is then set to now, so both paths end stamped with
        // the current time.
        if (node != null) {
            node.setLastUpdated(new Date().getTime());
            node.setPriority(position);
            database.tagDao().insertTag(node);
        } else {
            node = new ProfileDraft(
                    tag.getId(),
                    tag.getName(),
                    tag.getTagImageId(),
                    tag.getColor(),
                    null,
                    timestamp,
                    tag.getBeta(),
                    position,
                    trialable);
            node.setLastUpdated(new Date().getTime());
        }
        database.tagDao().insertTag(node);

        return node;
    }

    @Override
    public ProfileDraft saveTagIfAbsent(ApiTag tag) {
        ProfileDraft node = database.tagDao().getTagById(tag.getId());
        if (node == null) {
            // New tags get fixed defaults: no parent, timestamp 0, position 0 and trialable true.
            node = new ProfileDraft(
                    tag.getId(),
                    tag.getName(),
                    tag.getTagImageId(),
                    tag.getColor(), null,
                    0,
                    tag.getBeta(),
                    0,
                    true);

            database.tagDao().insertTag(node);
        }

        return node;
    }

    @Override
    public void saveQueryDuplicate(BadgeEntity tag) {
        // Overwrites the caller's timestamp with the current time before inserting, so the passed
        // object changes too.
        tag.setTimestamp(new Date().getTime());
        database.badgeDao().insert(tag);
    }

    @Override
    public Maybe<BadgeEntity> getQuery(String id) {
        return database.badgeDao().findById(id);
    }

    @Override
    public Maybe<List<String>> getTagPath(String id, int limit) {
        List<String> response = new ArrayList<>();
        // For the root id the list stays empty. Take a tag C whose parent is B, whose parent is A,
        // whose parent is the root id: the result is [B's imageUrl, A's imageUrl]. The starting
        // tag is never added, and a missing parent row ends the walk early.
        if (!id.equals("00000000000000000000000000000010")) {
            // Walks up the parent chain until the top-level tag id is reached.
            ProfileDraft current = database.tagDao().getTagById(id);
            if (current != null && current.getCategory() != null) {
                while (current.getCategory() != null && !current.getCategory().equals("00000000000000000000000000000010")) {
                    current = database.tagDao().getTagById(current.getCategory());
                    if (current == null) {
                        break;
                    }
                    response.add(current.getImageUrl());
                }
            }
        }

        // The walk has already run here, on the calling thread; Maybe.just only wraps the finished
        // list.
        return Maybe.just(response);
    }
}
