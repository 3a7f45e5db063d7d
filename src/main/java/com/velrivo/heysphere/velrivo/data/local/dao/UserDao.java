/*
 * Declares the user store operations: insert, delete and update by object, plus Maybe and Flowable
 * reads by id.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public interface UserDao {

    void insertUser(User2 user);

    Maybe<User2> observeUser(String id);

    Flowable<User2> observeUsers(String id);

    void deleteUser(User2 user);

    void updateUser(User2 user);
}
