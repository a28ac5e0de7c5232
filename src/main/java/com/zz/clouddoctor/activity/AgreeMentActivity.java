/*
 * Shows the privacy agreement layout under a titled header; it loads no data, so init has nothing
 * to do.
 */
package com.zz.clouddoctor.activity;

import android.os.Bundle;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseActivity;

/**
 * The privacy agreement.
 */
public class AgreeMentActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initview() {
        setHeader("隐私协议");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
