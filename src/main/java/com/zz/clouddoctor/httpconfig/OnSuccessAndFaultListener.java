/*
 * Receives either a request's result text or its error message.
 */
package com.zz.clouddoctor.httpconfig;

/**
 * 请求结果回调
 */

public interface OnSuccessAndFaultListener {

    void onSuccess(String result);

    void onFault(String errorMsg);

}
