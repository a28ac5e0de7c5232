package com.zz.clouddoctor.bean;

/**
 * Whether the user has collected an image (isCollecImage): flag 1 collected, 0 not.
 */
public class CollectImageBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int collecImageFlag;

        public int getCollecImageFlag() {
            return collecImageFlag;
        }
    }
}
