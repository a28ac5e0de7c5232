package com.zz.clouddoctor.bean;

/**
 * The address of an uploaded picture (uploadImage).
 */
public class ImageBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
