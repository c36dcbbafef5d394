package com.quatavel.imb.request.entity;

/**
 * Answer of the logistics call (order/logistic_info); the app reads none of its fields.
 */
public class LogisticsEntity {
}
