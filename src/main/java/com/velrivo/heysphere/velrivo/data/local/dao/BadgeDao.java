/*
 * Contract for saving a badge and finding one by id as a Maybe.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import io.reactivex.Maybe;

public interface BadgeDao {

    void insert(BadgeEntity badge);

    Maybe<BadgeEntity> findById(String id);

}
