package com.zz.clouddoctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
        ((TextView) findViewById(R.id.tv_title)).setText("隐私协议");
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
