package com.quatavel.imb.request.entity;

/**
 * Row of the appraisal order list (order/orders?type=4); the app reads none of its fields.
 */
public class AppraisalOrderEntity {
}
