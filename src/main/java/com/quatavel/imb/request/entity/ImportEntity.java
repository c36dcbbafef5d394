/*
 * Wraps search results under a data key. Each DataBean holds xinghao, brand, xilie, pic and id as
 * strings, copied with no change.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Search results for importing a watch model (index/importSearch).
 */
public class ImportEntity {

    /**
     * null if the answer has no data key, so a search with no hits must be checked before it is
     * looped over.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String xinghao;
        private String brand;
        private String xilie;
        private String pic;
        private String id;

        public String getXinghao() {
            return xinghao;
        }

        public String getBrand() {
            return brand;
        }

        public String getXilie() {
            return xilie;
        }

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }
    }
}
