/*
 * Contract for persisting gate records; it declares insertion only.
 */
package com.velrivo.heysphere.velrivo.data.local.dao;

public interface GateDao {

    void insert(GkGateEntity gate);

}
