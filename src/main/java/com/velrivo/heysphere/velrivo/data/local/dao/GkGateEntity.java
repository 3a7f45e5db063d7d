package com.velrivo.heysphere.velrivo.data.local.dao;

/**
 * Row of DbGkGate: one GK gate, by name, with the value the server sent.
 */
public class GkGateEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
