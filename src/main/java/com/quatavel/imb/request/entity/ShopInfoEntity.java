/*
 * Holds one shop's page data: the shop profile in ShopBean, two staff lists of the same
 * RepairersBean shape (repairers and identifys), the comment list and branch_num. No field is
 * assigned anywhere in the class, so every getter returns null until the object is filled from
 * outside. A missing list therefore reads as null rather than empty, and callers must check it
 * before iterating.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * A repair or appraisal shop with its repairers, appraisers, comments and branch count.
 */
public class ShopInfoEntity {

    private ShopBean shop;
    /**
     * Kept as text, so a caller that needs the branch count must parse it and handle null or
     * non-numeric input.
     */
    private String branch_num;
    private List<RepairersBean> repairers;
    /**
     * Same element type as repairers, so one item layout and one piece of binding code can serve
     * both lists.
     */
    private List<RepairersBean> identifys;
    private List<CommentsBean> comments;

    public ShopBean getShop() {
        return shop;
    }

    public String getBranch_num() {
        return branch_num;
    }

    public List<RepairersBean> getRepairers() {
        return repairers;
    }

    public List<RepairersBean> getIdentifys() {
        return identifys;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /** The shop. */
    public static class ShopBean {

        /**
         * Every ShopBean field is a string. The address is split into province, city, area and
         * address_info, so a full address line has to be joined by the caller.
         */
        private String id;
        private String shop_name;
        private String shop_banner;
        private String contact_phone;
        private String open_time;
        private String province;
        private String city;
        private String area;
        private String address_info;

        public String getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress_info() {
            return address_info;
        }
    }

    /** A repairer or appraiser of the shop. */
    public static class RepairersBean {

        /**
         * Reused for both staff lists, so a field added here appears in repairers and identifys
         * alike.
         */
        private String name;
        private String pic;
        private String job;
        private String remark;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getJob() {
            return job;
        }

        public String getRemark() {
            return remark;
        }
    }

    /** A comment on the shop: the same fields as a repair-page comment. */
    public static class CommentsBean extends RepairEntity.CommentsBean {
    }
}
