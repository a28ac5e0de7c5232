package com.zz.clouddoctor.httpconfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.zz.clouddoctor.bean.SuccessBean;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * Observer of one backend call. It hands the answer's whole JSON text to onSuccess when the envelope says
 * success, else the answer's respMsg to onFault; a network error also becomes onFault. Built with a context,
 * it shows a progress dialog while the call runs (cancelling it disposes the call) and toasts a fault.
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> implements ProgressCancelListener {
    private final OnSuccessAndFaultListener mOnSuccessAndFaultListener;
    private final Context context;
    private ProgressDialog progressDialog;

    public OnSuccessAndFaultSub(Context context, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        this.context = context;
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
    }

    /**
     * Without a context there is no dialog and no toast, as for a call made while a screen closes.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        this(null, mOnSuccessAndFaultListener);
    }

    @Override
    protected void onStart() {
        if (context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
            progressDialog.show();
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        String result;
        SuccessBean bean;
        try {
            result = body.string();
            bean = new Gson().fromJson(result, SuccessBean.class);
        } catch (Exception e) {
            onError(e);
            return;
        }
        dismissProgressDialog();
        if (bean != null && SuccessBean.SUCCESS.equals(bean.getRespCode())) {
            mOnSuccessAndFaultListener.onSuccess(result);
        } else {
            fault(bean == null ? "服务器无响应" : bean.getRespMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("request failed", e);
        dismissProgressDialog();
        fault("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        if (!isDisposed()) {
            dispose();
        }
        dismissProgressDialog();
    }

    private void fault(String errorMsg) {
        if (context != null) {
            ToastUtils.showToast(context, errorMsg);
        }
        mOnSuccessAndFaultListener.onFault(errorMsg);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
