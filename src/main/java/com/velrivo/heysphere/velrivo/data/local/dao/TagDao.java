/*
 * Declares tag access by id: a blocking read and insert, Maybe and Single single-row reads, and a
 * filtered list of child tags.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface TagDao {
    ProfileDraft getTagById(String id);

    void insertTag(ProfileDraft draft);

    Maybe<ProfileDraft> observeTag(String id);

    Single<List<ProfileDraft>> getChildTags(String id, int version, boolean visible);

    Single<ProfileDraft> observeTagSingle(String id);
}
