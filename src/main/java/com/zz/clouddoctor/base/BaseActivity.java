package com.zz.clouddoctor.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.utils.AppManager;
import com.zz.clouddoctor.utils.ToastUtils;

/**
 * Screen base: sets the layout, binds its views, then calls initview() and init(); the activity is known to
 * AppManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getContentView());
        ButterKnife.bind(this);
        initview();
        init(savedInstanceState);
    }

    protected abstract int getContentView();

    public abstract void initview();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * For screens with the common header (layout_header): shows the title, and the back control closes the screen.
     */
    protected void setHeader(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
