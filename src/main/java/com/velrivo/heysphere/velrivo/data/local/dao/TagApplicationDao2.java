/*
 * Declares the storage operations for TagApplication records, including a Flowable that emits the
 * full list.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import java.util.List;

public interface TagApplicationDao2 {

    void insert(TagApplication tagApplication);

    void deleteAll();

    void delete(TagApplication tagApplication);

    TagApplication findByTagId(String tagId);

    io.reactivex.Flowable<List<TagApplication>> observeAll();
}
