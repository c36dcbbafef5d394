/*
 * Adds a per-row view type, which the multi-layout section adapter uses for rows whose isHeader is
 * false.
 */
package com.quatavel.imb.utils.adapter.base.entity;

/**
 * Section row whose non-header items also name their own view type.
 */
public abstract class SectionMultiEntity<T> extends SectionEntity<T> {

    public SectionMultiEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public abstract int getItemType();
}
