/*
 * Reply model holding the option data that filters and forms are built from. brands nests each
 * brand's series, specs carries one typed list per option kind, and attrs is an ordered list of
 * title and field pairs. Gson maps every level by field name, so each field name here doubles as
 * the JSON key. A missing key leaves that member null rather than empty. The many small option
 * classes share one shape so each list has its own element type, but nothing here links an attrs
 * entry to a specs list; any such link lives in the code that reads both.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Watch attributes for filters and forms (Index/getAttrs): brands with series, option lists and
 * their titles.
 */
public class ArrtEntity {

    /**
     * Each brand carries its own series list, so a series id is only meaningful inside the brand
     * that holds it. A brand without series has a null list, not an empty one.
     */
    private List<BrandsBean> brands;
    /**
     * A single object rather than a list: each option kind is a member, not an element.
     */
    private SpecsBean specs;
    /**
     * Gson keeps the order of the JSON array, so screens that walk this list show titles in the
     * order the reply sends.
     */
    private List<AttrsBean> attrs;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public SpecsBean getSpecs() {
        return specs;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    /**
     * name and name_en are independent strings; either can be null without affecting the other.
     */
    public static class BrandsBean {

        private String id;
        private List<SeriesBean> series;
        private String name;
        private String name_en;

        public String getId() {
            return id;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        /**
         * Same id-and-name shape as the option classes but nested under its brand, so a series id
         * alone does not tell which brand it belongs to.
         */
        public static class SeriesBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /** Option lists; screens reach them by attrs field name via reflection. */
    public static class SpecsBean {

        /**
         * Like every list below, it holds id and name pairs whose ids are strings, so match them
         * with equals rather than ==.
         */
        private List<QualityBean> quality;
        private List<SexBean> sex;
        private List<MachineCoreBean> machine_core;
        private List<AnnexsBean> annexs;
        private List<RaresBean> rares;
        private List<OccasionBean> occasion;
        /**
         * Only the field name ties this member to the reply key; renaming it, or any sibling,
         * breaks the JSON mapping and any lookup by field name.
         */
        private List<DiamRangeBean> diam_range;
        private List<CaseMaterialBean> case_material;
        private List<CircleMaterialBean> circle_material;
        private List<FaceMaterialBean> face_material;
        private List<WaterproofBean> waterproof;
        private List<DialColorBean> dial_color;
        private List<DiamNumberBean> diam_number;
        private List<DiamTraitBean> diam_trait;
        private List<NeedleTraitBean> needle_trait;
        private List<BeltMaterialBean> belt_material;
        private List<ClaspColorBean> clasp_color;
        private List<ClaspTypeBean> clasp_type;
        private List<ClaspMaterialBean> clasp_material;
        private List<FunctionsBean> functions;
        private List<AuthsBean> auths;
        private List<DialShapeBean> dial_shape;
        /**
         * Its element class exposes no name getter, unlike most siblings.
         */
        private List<PublishTimeBean> publish_time;

        public List<QualityBean> getQuality() {
            return quality;
        }

        public List<SexBean> getSex() {
            return sex;
        }

        public List<MachineCoreBean> getMachine_core() {
            return machine_core;
        }

        public List<AnnexsBean> getAnnexs() {
            return annexs;
        }

        public List<RaresBean> getRares() {
            return rares;
        }

        public List<OccasionBean> getOccasion() {
            return occasion;
        }

        public List<DiamRangeBean> getDiam_range() {
            return diam_range;
        }

        public List<CaseMaterialBean> getCase_material() {
            return case_material;
        }

        public List<CircleMaterialBean> getCircle_material() {
            return circle_material;
        }

        public List<FaceMaterialBean> getFace_material() {
            return face_material;
        }

        public List<WaterproofBean> getWaterproof() {
            return waterproof;
        }

        public List<DialColorBean> getDial_color() {
            return dial_color;
        }

        public List<DiamNumberBean> getDiam_number() {
            return diam_number;
        }

        public List<DiamTraitBean> getDiam_trait() {
            return diam_trait;
        }

        public List<NeedleTraitBean> getNeedle_trait() {
            return needle_trait;
        }

        public List<BeltMaterialBean> getBelt_material() {
            return belt_material;
        }

        public List<ClaspColorBean> getClasp_color() {
            return clasp_color;
        }

        public List<ClaspTypeBean> getClasp_type() {
            return clasp_type;
        }

        public List<ClaspMaterialBean> getClasp_material() {
            return clasp_material;
        }

        public List<FunctionsBean> getFunctions() {
            return functions;
        }

        public List<AuthsBean> getAuths() {
            return auths;
        }

        public List<DialShapeBean> getDial_shape() {
            return dial_shape;
        }

        public List<PublishTimeBean> getPublish_time() {
            return publish_time;
        }

        /**
         * Twenty-one of the option classes have this same id-and-name shape with both getters.
         * They stay separate types so that each SpecsBean list is typed by its own key.
         */
        public static class QualityBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SexBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class MachineCoreBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class AnnexsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class RaresBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class OccasionBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DiamRangeBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Exposes only getId. The name field is still filled by Gson, but reading it takes the
         * field itself, for example through reflection.
         */
        public static class DialShapeBean {

            /**
             * Field order has no effect on Gson's mapping; only the names matter.
             */
            private String name;
            private String id;

            public String getId() {
                return id;
            }
        }

        public static class AuthsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FunctionsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Like DialShapeBean, it offers getId only, so code that shows option names must read name
         * some other way.
         */
        public static class PublishTimeBean {

            private String name;
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * The order of nested classes here differs from the field order in SpecsBean; neither
         * order affects mapping.
         */
        public static class DialColorBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class BeltMaterialBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CaseMaterialBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CircleMaterialBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FaceMaterialBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class WaterproofBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DiamNumberBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DiamTraitBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class NeedleTraitBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ClaspColorBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ClaspTypeBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ClaspMaterialBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A title and field pair. field is plain text here; whatever it names is resolved by the code
     * that reads it.
     */
    public static class AttrsBean {

        private String name;
        /**
         * Compared as a raw string, so it must match the target name exactly, including case and
         * underscores.
         */
        private String field;

        public String getName() {
            return name;
        }

        public String getField() {
            return field;
        }
    }
}
