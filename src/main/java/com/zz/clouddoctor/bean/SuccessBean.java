package com.zz.clouddoctor.bean;

/**
 * The envelope every answer of the backend carries: respCode "0000" is success, respMsg says what happened.
 */
public class SuccessBean {
    public static final String SUCCESS = "0000";

    private String respCode;
    private String respMsg;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
