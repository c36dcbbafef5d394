/*
 * Three scroll states: stopped, moving up, or moving down.
 */
package com.quatavel.imb.tools;

public enum ScrollState {
    STOP, UP, DOWN
}
