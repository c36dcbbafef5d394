/*
 * News page payload read by Gson: a list of articles plus one counter, with the list null when
 * absent.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * News page (Info): the articles and the shopping-bag count.
 */
public class ArticleEntity {

    /**
     * An int, so a missing count reads 0 rather than null.
     */
    private int shopping_cart_num;
    private List<NewsBean> news;

    public int getShopping_cart_num() {
        return shopping_cart_num;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public static class NewsBean {

        private String pic;
        private String title;
        /**
         * A raw string with no parsing, shown or compared in whatever format the reply uses.
         */
        private String s_time;
        private String id;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getS_time() {
            return s_time;
        }

        public String getId() {
            return id;
        }
    }
}
