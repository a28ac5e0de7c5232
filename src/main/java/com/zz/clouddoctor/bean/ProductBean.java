/*
 * A Gson target for the shop's products: result.medicalProducts lists each product's number, name
 * and price in points. ShopActivity fills its list from it and ProductAdapter draws it.
 */
package com.zz.clouddoctor.bean;

import java.util.List;

/**
 * The points shop's products (queryMedicalProducts).
 */
public class ProductBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<MedicalProductsBean> medicalProducts;

        public List<MedicalProductsBean> getMedicalProducts() {
            return medicalProducts;
        }

        public static class MedicalProductsBean {
            /**
             * Sent as "productNo" by ShopActivity when the user exchanges this product.
             */
            private String productNo;
            private String productName;
            /**
             * The price in points, as an integer.
             */
            private int productPrice;

            public String getProductNo() {
                return productNo;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductPrice() {
                return productPrice;
            }
        }
    }
}
