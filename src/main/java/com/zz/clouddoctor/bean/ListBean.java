/*
 * A Gson target for the category tree: result.medicalImageTypes lists the types, and each type
 * carries its own list of subtypes. Both levels implement Serializable so they can be placed in a
 * Bundle.
 */
package com.zz.clouddoctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The image types, each with its subtypes (queryMedicalImageTypes). Types and subtypes travel in Bundles.
 */
public class ListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<MedicalImageTypesBean> medicalImageTypes;

        public List<MedicalImageTypesBean> getMedicalImageTypes() {
            return medicalImageTypes;
        }

        /**
         * Serializing a type also writes its subtype list, so the nested class must be
         * Serializable too; Gson builds that list as an ArrayList, which is serializable.
         */
        public static class MedicalImageTypesBean implements Serializable {
            private String imageTypeName;
            private List<MedicalImageSubTypesBean> medicalImageSubTypes;

            public String getImageTypeName() {
                return imageTypeName;
            }

            public List<MedicalImageSubTypesBean> getMedicalImageSubTypes() {
                return medicalImageSubTypes;
            }

            public static class MedicalImageSubTypesBean implements Serializable {
                /**
                 * The subtype's numeric key; imageSubTypeName is its display label.
                 */
                private int imageSubTypeNo;
                private String imageSubTypeName;

                public int getImageSubTypeNo() {
                    return imageSubTypeNo;
                }

                public String getImageSubTypeName() {
                    return imageSubTypeName;
                }
            }
        }
    }
}
