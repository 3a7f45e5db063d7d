/*
 * Storage contract for ItemState: writes, a one-off lookup and an observable stream by id.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

public interface ItemStateDao {

    void insert(ItemState itemState);

    void update(ItemState itemState);

    ItemState findById(int id);

    io.reactivex.Flowable<ItemState> observeById(int id);
}
