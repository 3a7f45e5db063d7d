/*
 * Declares the local storage operations for users, profile metadata, tags, tag applications,
 * badges and gate values. Writes return plain values and reads return RxJava types. DatabaseHelper
 * implements it against SphereDatabase.
 */
package com.velrivo.heysphere.velrivo.data.local;

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplication;
import com.velrivo.heysphere.velrivo.data.local.dao.User2;
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiShadowUser;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTag;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface LocalDataSource {

    void saveGkGate(Map.Entry<String, String> appGate);

    User2 saveAgentWithMeta(ApiAgent agent);

    /**
     * In DatabaseHelper this archives the metadata row instead of deleting it, and needs
     * insertProfileMeta to have run first.
     */
    void clearProfileMeta();

    void insertProfileMeta();

    void deleteQuery(String queryId);

    void saveQueryThread(String tId);

    void updateAgent(User2 agent);

    Flowable<List<TagApplication>> getAllThreads();

    User2 saveAgent(ApiAgent agent);

    User2 saveShadowUser(ApiShadowUser agent);

    Flowable<ProfileMeta> getProfileMetaStream();

    ProfileDraft saveTagWithParent(ApiTag tag, String parent, int position, int count, boolean trialable, long timestamp);

    ProfileDraft getOrSaveTag(ApiTag tag, int position, boolean trialable, long timestamp);

    ProfileDraft saveTagWithTimestamp(ApiTag tag, int position, boolean trialable, long timestamp);

    ProfileDraft saveTagIfAbsent(ApiTag apiTag);

    void saveQueryDuplicate(BadgeEntity threadTag);

    Maybe<BadgeEntity> getQuery(String queryId);

    /**
     * In DatabaseHelper this returns the imageUrl values of a tag's ancestors, nearest first,
     * without the tag itself.
     */
    Maybe<List<String>> getTagPath(String tagId, int limit);

    /**
     * DatabaseHelper's version deletes all tag-application rows.
     */
    Completable clearAgentsCompletable();

    Flowable<User2> getAgentStream(String agentId);

    Maybe<User2> getAgentMaybe(String agentId);

    /**
     * DatabaseHelper maps any error here to a blank ProfileDraft, unlike getTagSingle, which
     * passes errors through.
     */
    Maybe<ProfileDraft> getTagFlow(String id);

    Single<ProfileDraft> getTagSingle(String id);

    Maybe<ProfileDraft> getTagMaybe(String queryId);

    Maybe<List<ProfileDraft>> getTagsList(String id, int i);
}
