/*
 * Immutable user pick item set once by the constructor, with no setters.
 */
package com.quatavel.imb.request.entity;

/**
 * A user to pick (id, name, avatar).
 */
public class UserItemEntity {

    private String id;
    private String name;
    private String avatar;

    /**
     * Arguments come in the order id, avatar, name, unlike the field order. Since both are
     * Strings, swapping avatar and name still compiles and shows the wrong value.
     */
    public UserItemEntity(String id, String avatar, String name) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
