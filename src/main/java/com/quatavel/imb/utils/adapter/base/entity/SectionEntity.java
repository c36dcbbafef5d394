/*
 * Holds one row of a sectioned list, either a header with its title or an item with its payload;
 * the payload constructor leaves isHeader false.
 */
package com.quatavel.imb.utils.adapter.base.entity;

/**
 * Row of a sectioned list: either a header carrying its title or an item carrying {@code t}.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
