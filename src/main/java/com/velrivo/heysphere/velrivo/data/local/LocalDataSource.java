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
import io.reactivex.e_2;
import io.reactivex.i_2;
import io.reactivex.m;
import io.reactivex.s;

import java.util.List;
import java.util.Map;

/**
 * Local storage used by the data layer. DatabaseHelper implements it over SphereDatabase.
 */
public interface LocalDataSource {

    void saveGkGate(Map.Entry<String, String> appGate);

    User2 saveAgentWithMeta(ApiAgent agent);

    void clearProfileMeta();

    void insertProfileMeta();

    void deleteQuery(String queryId);

    void saveQueryThread(String tId);

    void updateAgent(User2 agent);

    e_2<List<TagApplication>> getAllThreads();

    User2 saveAgent(ApiAgent agent);

    User2 saveShadowUser(ApiShadowUser agent);

    e_2<ProfileMeta> getProfileMetaStream();

    /**
     * In DatabaseHelper this always inserts, and pinned follows the tag meta's trialable flag when
     * meta is present.
     */
    ProfileDraft saveTagWithParent(ApiTag tag, String parent, int position, int count, boolean trialable, long timestamp);

    /**
     * In DatabaseHelper an existing tag is returned unchanged, and only a missing one is created.
     */
    ProfileDraft getOrSaveTag(ApiTag tag, int position, boolean trialable, long timestamp);

    ProfileDraft saveTagWithTimestamp(ApiTag tag, int position, boolean trialable, long timestamp);

    /**
     * In DatabaseHelper this never overwrites a stored tag.
     */
    ProfileDraft saveTagIfAbsent(ApiTag apiTag);

    void saveQueryDuplicate(BadgeEntity threadTag);

    i_2<BadgeEntity> getQuery(String queryId);

    /**
     * In DatabaseHelper the result lists ancestor image URLs, nearest first.
     */
    m<List<String>> getTagPath(String tagId, int limit);

    Completable clearAgentsCompletable();

    e_2<User2> getAgentStream(String agentId);

    i_2<User2> getAgentMaybe(String agentId);

    m<ProfileDraft> getTagFlow(String id);

    s<ProfileDraft> getTagSingle(String id);

    i_2<ProfileDraft> getTagMaybe(String queryId);

    m<List<ProfileDraft>> getTagsList(String id, int i);
}
