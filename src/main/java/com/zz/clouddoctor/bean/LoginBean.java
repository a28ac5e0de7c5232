/*
 * A Gson target for the login answer; result.token is the only value read, and result stays null
 * if the JSON lacks it.
 */
package com.zz.clouddoctor.bean;

/**
 * The token a successful login issues.
 */
public class LoginBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
