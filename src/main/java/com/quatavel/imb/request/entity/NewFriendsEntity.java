package com.quatavel.imb.request.entity;

/**
 * A pending friend request in the new-friends list.
 */
public class NewFriendsEntity {
}
