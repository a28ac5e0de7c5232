/*
 * Home screen with an image banner on top and a two-column image grid below, both loaded from the
 * medical image query each time the fragment resumes. The banner request asks for image types 3
 * and 4, and only after it succeeds is the grid request for types 0 and 1 sent. Tapping a grid
 * cell or a banner item opens DetailActivity with the image's number, URL and cover URL. The
 * exceptions are grid taps without a stored token, which open a login prompt, and banner items of
 * type 4, which show a member notice or a register prompt.
 */
package com.zz.clouddoctor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.activity.DetailActivity;
import com.zz.clouddoctor.activity.LoginActivity;
import com.zz.clouddoctor.activity.RegisterActivity;
import com.zz.clouddoctor.adapter.BannerAdapter;
import com.zz.clouddoctor.adapter.ZhiBoAdapter;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.base.ZhiBoBean;
import com.zz.clouddoctor.bean.LunBoBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.AppManager;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;
import com.zz.clouddoctor.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements ZhiBoAdapter.OnItemOnclickListenter {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    MZBannerView banner;
    /**
     * Banner items, refilled from scratch on every resume.
     */
    ArrayList<LunBoBean.ResultBean.MedicalImagesBean> mUrlList = new ArrayList<>();
    private BannerAdapter mBannerAdapter2;
    /**
     * Grid items; ZhiBoAdapter is built over this list, and onClick indexes it by position.
     */
    ArrayList<ZhiBoBean.ResultBean.MedicalImagesBean> list = new ArrayList<>();
    private ZhiBoAdapter zhiBoAdapter;
    private int currentPosition1;
    /**
     * Read once in initData; null means no stored login, and grid taps use this cached copy.
     */
    private String token;


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void init() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner list is cleared before refetching and the grid's list when its answer
        // arrives, so returning to this screen does not append duplicates.
        mUrlList.clear();

        Map<String, Object> map = new HashMap<>();
        // The banner query asks for types 3 and 4 in one comma-separated parameter.
        map.put("imageTypes", "3,4");
        Subscribe.queryMedicalImage(context, map, new OnSuccessAndFaultSub(context, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i(result);
                LunBoBean bean = new Gson().fromJson(result, LunBoBean.class);
                mUrlList.addAll(bean.getResult().getMedicalImages());
                // The banner is set up only when at least one image came back.
                if (mUrlList.size() > 0) {
                    setBanner(mUrlList);
                }

                // The grid query is sent from inside the banner's success handler, so it waits for
                // that response and is not sent when the banner request fails.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("imageTypes", "0,1");
                Subscribe.queryMedicalImage(context, map1, new OnSuccessAndFaultSub(context, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        ZhiBoBean bean = new Gson().fromJson(result, ZhiBoBean.class);
                        getData(bean);
                        LogUtils.i(result);
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));


    }

    private void getData(ZhiBoBean bean) {
        // The layout manager and adapter are recreated on every call, so each resume gets a fresh
        // adapter over the refilled list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Clearing here rather than in onResume keeps the old cells in the list until the new
        // answer arrives.
        list.clear();
        list.addAll(bean.getResult().getMedicalImages());
        zhiBoAdapter = new ZhiBoAdapter(context, list, this);
        recyclerView.setAdapter(zhiBoAdapter);
    }

    /**
     * Hands the images to the MZBannerView, which builds each page through a new BannerViewHolder,
     * then starts the banner.
     */
    private void setBanner(List<LunBoBean.ResultBean.MedicalImagesBean> list) {
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setPages(list, new MZHolderCreator<BannerViewHolder>() {

            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();


    }

    /**
     * Builds one banner page: createView inflates the item layout and keeps its ImageView, then
     * onBind loads the cover into it and sets the click action for that image.
     */
    public class BannerViewHolder implements MZViewHolder<LunBoBean.ResultBean.MedicalImagesBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_item, null);
            mImageView = view.findViewById(R.id.iv_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, LunBoBean.ResultBean.MedicalImagesBean image) {
            // The cover is loaded with memory and disk caching turned off, so each bind fetches it
            // again; it is rounded by GlideRoundTransform with the argument 10, and default_head
            // is shown on error.
            Glide.with(context).load(image.getCoverUrl())
                    .error(R.mipmap.default_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new GlideRoundTransform(context, 10)).into(mImageView);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String coverUrl = image.getCoverUrl();
                    String imageUrl = image.getImageUrl();
                    String imageNo = image.getImageNo();
                    // Images of type 4 do not open details: with a stored token the user is told
                    // they are already a member, and otherwise the register prompt opens. Here the
                    // token is read from preferences at tap time, unlike the grid's cached copy.
                    if (image.getImageType() == 4) {
                        String token = SharedPreferencesUtils.getString(context, "token", null);
                        if (token != null) {
                            showToast("您已经是会员");
                        } else {
                            showGoToRegister();
                        }
                    } else {
                        context.startActivity(new Intent(context, DetailActivity.class)
                                .putExtra("imageNo", imageNo)
                                .putExtra("imageUrl", imageUrl)
                                .putExtra("coverUrl", coverUrl));
                    }
                }
            });
        }
    }

    /**
     * Centered dialog at 70% of screen width, so a 1080-pixel-wide screen gives 756 pixels after
     * the cast drops any fraction; cancel, an outside touch or back only close it.
     */
    private void showGoToRegister() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_renmind, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        //设置显示的位置
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为屏幕宽度的70%
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        //将属性设置给窗口
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        dialog.show();
        // Confirming opens RegisterActivity and asks AppManager to finish MainActivity.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, RegisterActivity.class));
                AppManager.getAppManager().finishActivity(MainActivity.class);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // In this fragment the token is read only here, so a later login is not seen by grid taps
        // until initData runs again.
        token = SharedPreferencesUtils.getString(context, "token", null);
    }

    @Override
    public void onClick(int position) {
        // Without a token the login prompt opens instead of the details screen.
        if (token != null) {
            ZhiBoBean.ResultBean.MedicalImagesBean bean = list.get(position);
            String coverUrl = bean.getCoverUrl();
            String imageUrl = bean.getImageUrl();
            String imageNo = bean.getImageNo();
            startActivity(new Intent(context, DetailActivity.class)
                    .putExtra("imageNo", imageNo)
                    .putExtra("imageUrl", imageUrl)
                    .putExtra("coverUrl", coverUrl));
        } else {
            showGoToLogin();
        }
    }

    /**
     * Same centered 70%-width dialog as the register prompt, closed by an outside touch or back,
     * with a single confirm button that opens LoginActivity and asks AppManager to finish
     * MainActivity.
     */
    private void showGoToLogin() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_goto_login, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        //设置显示的位置
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为屏幕宽度的70%
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        //将属性设置给窗口
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(context, LoginActivity.class));
                AppManager.getAppManager().finishActivity(MainActivity.class);

            }
        });
    }


}
