package com.zz.clouddoctor.fragment;

import static com.zz.clouddoctor.AppTest.waitFor;

import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.base.ZhiBoBean;
import com.zz.clouddoctor.bean.LunBoBean;
import com.zz.clouddoctor.httpconfig.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: MainActivity under Robolectric, with Constants.IP set to the server named by
 * -Dserver (default http://127.0.0.1:8080), and prints what the home tab shows once it has loaded. The
 * README's start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Constants.IP = System.getProperty("server", "http://127.0.0.1:8080");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab0");
        waitFor(() -> !home.mUrlList.isEmpty() && home.recyclerView.getAdapter() != null);
        System.out.println("Home tab of " + Constants.IP);
        for (LunBoBean.ResultBean.MedicalImagesBean image : home.mUrlList) {
            System.out.println("  banner: " + image.getImageName() + "  " + image.getCoverUrl());
        }
        for (ZhiBoBean.ResultBean.MedicalImagesBean image : home.list) {
            System.out.println("  grid:   " + image.getImageName() + "  " + image.getCoverUrl());
        }
    }
}
