/*
 * Holds shared string keys and the server settings used to build the HTTP client.
 */
package com.zz.clouddoctor.httpconfig;

public class Constants {

    public static final String FALID = "FALID";

    /**
     * Base URL that getDataService reads each time it builds a client; it is not final, so
     * reassigning it affects only clients built afterwards.
     */
    public static String IP = "http://203.0.113.10:8080";
    public static String File = "httc_img";
    public static final String ERRORINFOR = "ERRORINFOR11";
    public static final String ERRORDIALOG = "ERRORDIALOG";
    public static final String HOLDDATA = "HOLDDATA";
    public static final String DIALOGDISSMISS = "DIALOGDISSMISS";
    public static final String GOTOHISTORY = "GOTOHISTORY";
    public static final String QINGCANGSTAETSUCCESS = "QINGCANGSTAETSUCCESS";
    public static final String CLEALSTAETSUCCESS = "CLEALSTAETSUCCESS";
    public static final String OUTLINE = "OUTLINE";
    public static final String HANDLESUCCESS = "HANDLESUCCESS";
    public static final String GOTOCHENGJIAO = "GOTOCHENGJIAO";
}
