/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.quatavel.imb.request.entity;

public class OrderEvent {
}
