package com.quatavel.imb.request.entity;

/**
 * Answer of the article details call (info/detail); the app reads none of its fields.
 */
public class InfoDetailsEntity {
}
