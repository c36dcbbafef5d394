/*
 * Mirrors the three levels of the bundled province file: province name, its CityBean list, and
 * each city's plain list of district names.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * A province of the bundled province.json, with its cities and their districts.
 */
public class CityEntity {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        /**
         * Plain strings with no further nesting; null if a city entry has no area key.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
