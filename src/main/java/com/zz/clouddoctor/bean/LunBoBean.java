/*
 * A shared Gson shape for lists of medical images: result.medicalImages, each entry with a number,
 * a name, a type, a cover address and an image address. MarketChrildBean and ZhiBoBean extend it
 * and add nothing, so their MedicalImagesBean is this same nested class, reached through the
 * subclass name.
 */
package com.zz.clouddoctor.bean;

import java.util.List;

/**
 * A list of medical images (queryMedicalImage, queryPageMedicalImageBysubNo, queryPageUserCollecImage).
 */
public class LunBoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<MedicalImagesBean> medicalImages;

        public List<MedicalImagesBean> getMedicalImages() {
            return medicalImages;
        }

        public static class MedicalImagesBean {
            /**
             * The image's key; ShouCangActivity passes it as "imageNo" to DetailActivity.
             */
            private String imageNo;
            private String imageName;
            private int imageType;
            /**
             * The thumbnail address that the image adapters load into a row.
             */
            private String coverUrl;
            /**
             * Passed to DetailActivity together with the cover address.
             */
            private String imageUrl;

            public String getImageNo() {
                return imageNo;
            }

            public String getImageName() {
                return imageName;
            }

            public int getImageType() {
                return imageType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
