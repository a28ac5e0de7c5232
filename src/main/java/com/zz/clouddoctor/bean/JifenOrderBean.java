/*
 * A Gson target for the exchange history: result.jifenOrders holds one entry per exchange, giving
 * the product name, the points it cost and when it happened. Gson fills the fields by their JSON
 * names, so renaming a field stops it being read.
 */
package com.zz.clouddoctor.bean;

import java.util.List;

/**
 * The user's points exchanges (queryUserJifenOrders), newest first.
 */
public class JifenOrderBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<JifenOrdersBean> jifenOrders;

        public List<JifenOrdersBean> getJifenOrders() {
            return jifenOrders;
        }

        public static class JifenOrdersBean {
            private String productName;
            /**
             * Points as a whole number; RecodeAdapter shows it with a minus sign.
             */
            private int productPrice;
            /**
             * Kept as the text sent and shown unparsed.
             */
            private String createTime;

            public String getProductName() {
                return productName;
            }

            public int getProductPrice() {
                return productPrice;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
