package com.quatavel.imb.request.entity;

/**
 * Answer of the brand list call; the app reads none of its fields.
 */
public class BrandShopEntity {
}
