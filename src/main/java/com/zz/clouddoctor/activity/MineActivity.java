/*
 * Shows and edits the signed-in user's profile. init reads the cached user JSON from shared
 * preferences, fills the form, switches the labels and field behaviour between two modes by user
 * type, and asks the server for the department, duty and type lists. The three popups, the address
 * picker and the image picker all store their picks in fields, and the avatar preview is loaded
 * into ivHead. A tap on the save view merges those fields with the form text into one multipart
 * request. On success the activity sets result code 22 and finishes.
 */
package com.zz.clouddoctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.adapter.KeShiAdapter;
import com.zz.clouddoctor.adapter.UserLevelAdapter;
import com.zz.clouddoctor.adapter.zhiwuAdapter;
import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.bean.MineBean;
import com.zz.clouddoctor.bean.UserLevelBean;
import com.zz.clouddoctor.fragment.MineFragment;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.GlideCircleTransform;
import com.zz.clouddoctor.utils.GlideImageLoader;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.MyFileUtil;
import com.zz.clouddoctor.utils.PictureSelectUtil;
import com.zz.clouddoctor.utils.PictureUtil;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;
import com.zz.clouddoctor.utils.ToastUtils;
import com.zz.clouddoctor.view.AddressPickTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_userTypeMsg)
    TextView tvUserTypeMsg;
    @BindView(R.id.et_userDepartment)
    EditText etUserDepartment;
    @BindView(R.id.et_userDuty)
    EditText etUserDuty;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.tv_userDuty_title)
    TextView tvUserDutyTitle;
    /**
     * Filled by the image picker result; only its first item is read.
     */
    ArrayList<ImageItem> images;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_userDepartment_title)
    TextView tvUserDepartmentTitle;
    @BindView(R.id.iv_keshi)
    ImageView ivKeshi;
    @BindView(R.id.iv_zhiwu)
    ImageView ivZhiwu;
    @BindView(R.id.ll_userDuty)
    LinearLayout llUserDuty;
    @BindView(R.id.ll_userDepartment)
    LinearLayout llUserDepartment;
    @BindView(R.id.tv_type_unit)
    TextView tvTypeUnit;
    /**
     * Read from shared preferences in init and sent as the first form part of every save request.
     */
    private String phoneNo;
    /**
     * Set only when an item is picked in the type popup, as the string form of its numeric code;
     * while null, save sends no userType part.
     */
    private String userType;
    private String avatar;
    private String userDepartmentMsg;
    /**
     * province, city and district are written only by the address picker callback, so save sends
     * no address parts unless an address was picked in this session.
     */
    private String province;

    /**
     * Switches a field between free typing and a read-only field filled by a popup; TYPE_NULL
     * keeps the soft keyboard from opening. Save reads isFocusable() to decide whether the typed
     * text replaces a stored code.
     */
    public void editTextEnable(boolean enable, EditText editText) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Each popup is built on its first show and then reused, so its adapter is bound once to the
     * list field below.
     */
    PopupWindow userTypePopup;
    PopupWindow departmentPopup;
    PopupWindow dutyPopup;

    /**
     * Filled only by the successful queryUserSelects callback in init; if that call fails they
     * stay empty, because onFault does nothing.
     */
    ArrayList<UserLevelBean.ResultBean.UserDepartmentsBean> userDepartments = new ArrayList<>();
    ArrayList<UserLevelBean.ResultBean.UserDutysBean> userDutys = new ArrayList<>();
    ArrayList<UserLevelBean.ResultBean.UserTypesBean> userTypes = new ArrayList<>();
    private String city;
    private String district;

    @Override
    protected int getContentView() {
        // Layout id handed to BaseActivity for this screen.
        return R.layout.activity_mine;
    }

    @Override
    public void initview() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvSure.setText("保存");
        tvTitle.setText("个人信息");
        // ImagePicker is a shared instance, so this configuration (one image, no crop, 1000 by
        // 1000 output) applies to every picker launch after this point.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
         // 是否按矩形区域保存
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(1000);
        imagePicker.setFocusHeight(1000);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);

        // Emptied before the lookup query refills them with addAll, so running init again does not
        // duplicate entries.
        userDepartments.clear();
        userDutys.clear();
        userTypes.clear();

        //获取存储电话号
        phoneNo = SharedPreferencesUtils.getString(MineActivity.this, "phoneNo", null);
        //获取用户信息
        String userInfo = SharedPreferencesUtils.getString(MineActivity.this, "useInfor", null);
        LogUtils.i(userInfo);
        // init requires the cached user JSON to be present: the bean is dereferenced here, before
        // the try block below.
        MineBean userBean = new Gson().fromJson(userInfo, MineBean.class);
        // With the memory cache skipped and disk caching off, Glide reloads the avatar from its
        // source on each visit instead of reusing a cached bitmap.
        Glide.with(MineActivity.this)
                .load(userBean.getResult().getAvatar())
                .error(R.mipmap.head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(new GlideCircleTransform(MineActivity.this))
                .into(ivHead);
        // Any exception from here on silently stops filling the remaining fields and skips the
        // lookup query.
        try {
            etNickName.setText(userBean.getResult().getNickName());
            // Masks the middle four of eleven digits, e.g. 13812345678 becomes 138****5678; a
            // number without eleven consecutive digits is left as it is.
            String maskedPhoneNo = userBean.getResult().getPhoneNo().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvUserName.setText(maskedPhoneNo);
            etAddressDetail.setText(userBean.getResult().getUserAddress());
            // This local shadows the userType field, which therefore stays null after init.
            int userType = userBean.getResult().getUserType();
            // Codes 0 to 3 pick the labels; any other code leaves them unchanged. The text set
            // here is replaced on the next line of code after the chain, and the titles are set
            // again by the check after the try block.
            if (userType == 0) {
                tvUserTypeMsg.setText("普通观众");
                tvUserDepartmentTitle.setText("部门");
                tvUserDutyTitle.setText("职位");
            } else if (userType == 1) {
                tvUserTypeMsg.setText("医护人员");
                tvUserDepartmentTitle.setText("科室");
                tvUserDutyTitle.setText("职务");
            } else if (userType == 2) {
                tvUserTypeMsg.setText("示例厂家");
                tvUserDepartmentTitle.setText("部门");
                tvUserDutyTitle.setText("职位");
            } else if (userType == 3) {
                tvUserTypeMsg.setText("示例代理商");
                tvUserDepartmentTitle.setText("部门");
                tvUserDutyTitle.setText("职位");
            }
            userDepartmentMsg = userBean.getResult().getUserDepartmentMsg();
            tvUserTypeMsg.setText(userBean.getResult().getUserTypeMsg());
            // Joined with hyphens, e.g. A-B-C; a missing part shows as the text null, because Java
            // string concatenation renders null that way. Only the label is filled; the province,
            // city and district fields stay null.
            tvAddress.setText(userBean.getResult().getProvince() + "-" + userBean.getResult().getCity() + "-" + userBean.getResult().getDistrict());
            etEmail.setText(userBean.getResult().getEmail());
            etHospitalName.setText(userBean.getResult().getHospital());
            etName.setText(userBean.getResult().getUserName());

            //查询用户级别
            Subscribe.queryUserSelects(MineActivity.this, new OnSuccessAndFaultSub(MineActivity.this, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    UserLevelBean bean = new Gson().fromJson(result, UserLevelBean.class);
                    userDepartments.addAll(bean.getResult().getUserDepartments());
                    userDutys.addAll(bean.getResult().getUserDutys());
                    userTypes.addAll(bean.getResult().getUserTypes());
                    LogUtils.i(result);
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        } catch (Exception e) {

        }
        // The mode follows the server's type message. If it contains the literal 非医护, department
        // and duty become typed fields and their pick icons are hidden; otherwise those fields are
        // read-only and only the popups fill them.
        if (tvUserTypeMsg.getText().toString().contains("非医护")) {
            etHospitalName.setHint("请输入单位名称");
            tvUserDepartmentTitle.setText("部门");
            etUserDepartment.setHint("请输入部门");
            tvUserDutyTitle.setText("职位");
            etUserDuty.setHint("请选择职位");
            tvTypeUnit.setText("单位");
            ivKeshi.setVisibility(View.GONE);
            ivZhiwu.setVisibility(View.GONE);
            editTextEnable(true, etUserDepartment);
            editTextEnable(true, etUserDuty);
        } else {
            tvTypeUnit.setText("医院名称");
            etHospitalName.setHint("请输入医院名称");
            tvUserDepartmentTitle.setText("科室");
            etUserDepartment.setHint("请选择科室");
            tvUserDutyTitle.setText("职务");
            etUserDuty.setHint("请选择职务");
            ivKeshi.setVisibility(View.VISIBLE);
            ivZhiwu.setVisibility(View.VISIBLE);
            editTextEnable(false, etUserDepartment);
            editTextEnable(false, etUserDuty);
        }


        // Only the display messages are shown here; the userDuty and userDepartment code fields
        // stay null, so an unchanged save sends this text.
        etUserDuty.setText(userBean.getResult().getUserDutyMsg());
        etUserDepartment.setText(userBean.getResult().getUserDepartmentMsg());

        // Added after the initial texts were set, so it fires only on later changes such as a type
        // popup pick. It updates the two titles only; hints, icons and editability are switched in
        // the popup's click handler.
        tvUserTypeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvUserTypeMsg.getText().toString().trim().contains("非医护")) {
                    tvUserDepartmentTitle.setText("部门");
                    tvUserDutyTitle.setText("职位");
                } else {
                    tvUserDepartmentTitle.setText("科室");
                    tvUserDutyTitle.setText("职务");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    private MultipartBody.Part body;
    /**
     * file and requestFile are set together by the image picker result; save attaches the file
     * part only when file is non-null.
     */
    private File file;
    private RequestBody requestFile;
    private String userDepartment;

    private String userDuty;


    /**
     * One handler for all the clickable views; each id maps to one action.
     */
    @OnClick({R.id.layout_back, R.id.tv_sure, R.id.iv_head, R.id.iv_keshi, R.id.ll_address, R.id.iv_zhiwu, R.id.tv_userTypeMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;

            case R.id.tv_sure:
                String nickName = etNickName.getText().toString().trim();
                String address = etAddressDetail.getText().toString().trim();
                String hospital = etHospitalName.getText().toString().trim();
                String email = etEmail.getText().toString().trim();

                // A null here means nothing was picked from a list, so the field's displayed text
                // is sent instead. A picked item sends its code, as stored by the pick popups.
                // A free-text (editable) field is read again on every tap.
                if (userDuty == null || etUserDuty.isFocusable()) {
                    userDuty = etUserDuty.getText().toString().trim();
                }

                if (userDepartment == null || etUserDepartment.isFocusable()) {
                    userDepartment = etUserDepartment.getText().toString().trim();
                }

                // phoneNo goes in first. The checks below return without sending anything, so an
                // early return discards the whole builder.
                MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                        .addFormDataPart("phoneNo", phoneNo);
                // Duty is checked before department, so only the first missing value produces a
                // toast.
                if (TextUtils.isEmpty(userDuty)) {
                    showToast("请完善信息" + userDuty);
                    return;
                }
                if (TextUtils.isEmpty(userDepartment)) {
                    showToast("请完善信息" + userDepartment);
                    return;
                }
                if (!TextUtils.isEmpty(nickName)) {
                    multipartBody.addFormDataPart("nickName", nickName);
                }
                if (file != null) {
                    multipartBody.addFormDataPart("file", file.getName(), requestFile);
                }
                if (!TextUtils.isEmpty(address)) {
                    multipartBody.addFormDataPart("userAddress", address);
                }

                // Optional parts are added only when set. Picker-backed fields are tested for
                // null; typed fields are tested for emptiness.
                if (userType != null) {
                    multipartBody.addFormDataPart("userType", userType);
                }
                if (avatar != null) {
                    multipartBody.addFormDataPart("avatar", avatar);
                }
                if (userDuty != null) {
                    multipartBody.addFormDataPart("userDuty", userDuty);
                }
                if (userDepartment != null) {
                    multipartBody.addFormDataPart("userDepartment", userDepartment);
                }

                if (province != null) {
                    multipartBody.addFormDataPart("province", province);
                }
                if (city != null) {
                    multipartBody.addFormDataPart("city", city);
                }
                if (district != null) {
                    multipartBody.addFormDataPart("district", district);
                }
                if (!TextUtils.isEmpty(hospital)) {
                    multipartBody.addFormDataPart("hospital", hospital);
                }
                // An email is validated only when one was entered; an invalid one aborts the whole
                // save, even though the other parts are already built.
                if (!TextUtils.isEmpty(email)) {
                    if (!isEmail(email)) {
                        showToast("邮箱格式不正确");
                        return;
                    }
                    multipartBody.addFormDataPart("email", email);
                }

                //修改用户信息
                Subscribe.updateUserByPhoneNo(MineActivity.this, multipartBody.build(), new OnSuccessAndFaultSub(MineActivity.this, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Result code 22 is what the caller receives when the update succeeds.
                        setResult(22, new Intent(MineActivity.this, MineFragment.class));
                        finish();
                        LogUtils.i(result);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                })
                );
                break;

            case R.id.iv_head:
                // Starts the image picker; its result comes back through onActivityResult.
                PictureSelectUtil.selectImage(MineActivity.this, 1);
                break;
            case R.id.ll_address:
                showAddress();
                break;
            case R.id.iv_keshi:
                showDepartmentPopup();
                break;
            case R.id.iv_zhiwu:
                showDutyPopup();
                break;
            case R.id.tv_userTypeMsg:
                showUserTypePopup();
                break;
        }
    }

    public static boolean isEmail(String email) {
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("^[a-z0-9A-Z]([-.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");//复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 展示地址
     */
    private void showAddress() {
        // Province and county levels are both shown; the pick arrives through the callback below,
        // not as a return value.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onAddressPicked(String province, String city, String county, String postcode) {
                // The picked county is stored as district, and these three fields are the ones
                // save sends; the postcode is only logged.
                MineActivity.this.province = province;
                MineActivity.this.city = city;
                MineActivity.this.district = county;
                tvAddress.setText(MineActivity.this.province + "-" + MineActivity.this.city + "-" + MineActivity.this.district);
                LogUtils.i("" + postcode);

            }
        });
        task.execute("上海市", "上海市", "静安区");
    }

    /**
     * 显示选择用户类型的pop
     */
    @SuppressLint("WrongConstant")
    private void showUserTypePopup() {
        LogUtils.i("*********************");
        // The popup is built once; later calls only show it again, anchored below the type label.
        if (userTypePopup == null) {
            LogUtils.i(">>>>>>>>>>>>");
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_level, null);
            userTypePopup = new PopupWindow(view);
            userTypePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            userTypePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            userTypePopup.setFocusable(true);
            userTypePopup.setOutsideTouchable(true);
            //设置背景
            userTypePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView recyclerView = view.findViewById(R.id.rl_recycle);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            UserLevelAdapter userTypeAdapter = new UserLevelAdapter(this, userTypes, new UserLevelAdapter.OnItemOnclickListenter() {
                @Override
                public void onClick(int i) {
                    // Both codes are cleared on a type pick, so a department or duty chosen under
                    // the previous type is never sent; save then falls back to the field text,
                    // which both branches below clear.
                    userDuty = null;
                    userDepartment = null;
                    userType = "" + userTypes.get(i).getUserType();
                    tvUserTypeMsg.setText(userTypes.get(i).getUserTypeMsg());
                    // Only code 1 switches to pick mode, with read-only fields and visible pick
                    // icons; every other code gets free-text fields with the icons hidden.
                    if (userType.equals("1")) {
                        tvTypeUnit.setText("医院名称");
                        etHospitalName.setHint("请输入医院名称");
                        tvUserDepartmentTitle.setText("科室");
                        etUserDepartment.setHint("请选择科室");
                        tvUserDutyTitle.setText("职务");
                        etUserDuty.setText("");
                        etUserDepartment.setText("");
                        etUserDuty.setHint("请选择职务");
                        ivKeshi.setVisibility(View.VISIBLE);
                        ivZhiwu.setVisibility(View.VISIBLE);
                        editTextEnable(false, etUserDepartment);
                        editTextEnable(false, etUserDuty);

                    } else {
                        tvTypeUnit.setText("单位");
                        etHospitalName.setHint("请输入单位名称");
                        etUserDepartment.setText("部门");
                        etUserDepartment.setHint("请输入部门");
                        etUserDuty.setText("职位");
                        etUserDuty.setHint("请选择职位");
                        etUserDuty.setText("");
                        etUserDepartment.setText("");
                        ivKeshi.setVisibility(View.GONE);
                        ivZhiwu.setVisibility(View.GONE);
                        editTextEnable(true, etUserDepartment);
                        editTextEnable(true, etUserDuty);
                    }

                    // Dismissed from inside the click, so a tap both applies the choice and closes
                    // the list.
                    userTypePopup.dismiss();
                }
            });
            recyclerView.setAdapter(userTypeAdapter);
        }
        userTypePopup.showAsDropDown(tvUserTypeMsg);
    }

    /**
     * 显示选择科室的pop
     */
    private void showDepartmentPopup() {
        LogUtils.i("*********************");
        // Built on the first call, with an adapter over userDepartments; later calls reuse it and
        // anchor it below the department field.
        if (departmentPopup == null) {
            LogUtils.i(">>>>>>>>>>>>");
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_level, null);
            departmentPopup = new PopupWindow(view);
            departmentPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            departmentPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            departmentPopup.setFocusable(true);
            departmentPopup.setOutsideTouchable(true);
            //设置背景
            departmentPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView recyclerView = view.findViewById(R.id.rl_recycle);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            KeShiAdapter departmentAdapter = new KeShiAdapter(this, userDepartments, new KeShiAdapter.OnItemOnclickListenter() {
                @Override
                public void onClick(int i) {
                    // Stores the department code and shows its message. Because the field is
                    // read-only in this mode, save sends this code rather than the displayed text.
                    userDepartment = userDepartments.get(i).getUserDepartment();
                    etUserDepartment.setText(userDepartments.get(i).getUserDepartmentMsg());
                    departmentPopup.dismiss();
                }
            });
            recyclerView.setAdapter(departmentAdapter);
        }
        departmentPopup.showAsDropDown(etUserDepartment);

    }

    /**
     * 显示选择职务的pop
     */
    private void showDutyPopup() {
        LogUtils.i("*********************");
        // Built on the first call, with an adapter over userDutys; later calls reuse it below the
        // duty field.
        if (dutyPopup == null) {
            LogUtils.i(">>>>>>>>>>>>");
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_level, null);
            dutyPopup = new PopupWindow(view);
            dutyPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            dutyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            dutyPopup.setFocusable(true);
            dutyPopup.setOutsideTouchable(true);
            //设置背景
            dutyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView recyclerView = view.findViewById(R.id.rl_recycle);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            zhiwuAdapter dutyAdapter = new zhiwuAdapter(this, userDutys, new zhiwuAdapter.OnItemOnclickListenter() {
                @Override
                public void onClick(int i) {
                    // Stores the duty code for save and shows its message in the read-only field.
                    userDuty = userDutys.get(i).getUserDuty();
                    etUserDuty.setText(userDutys.get(i).getUserDutyMsg());
                    dutyPopup.dismiss();
                }
            });
            recyclerView.setAdapter(dutyAdapter);
        }

        dutyPopup.showAsDropDown(etUserDuty);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled. Within it, missing data or another request
        // code shows the toast, and other result codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //选择图片回调
            if (data != null && requestCode == PictureSelectUtil.IMAGE_PICKER) {
                // The picker was limited to one image, so only index 0 is used.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // If creating the temporary file throws, name stays null and the stack trace is
                // printed.
                String name = null;
                try {
                    name = MyFileUtil.createTmpFile(MineActivity.this) + "";
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Compresses the picked image into the temporary path at quality 30 and shows it
                // as a circular preview.
                Glide.with(MineActivity.this).load(PictureUtil.compressImage(images.get(0).path, name, 30)).error(R.mipmap.head)
                        .placeholder(R.mipmap.head).bitmapTransform(new GlideCircleTransform(MineActivity.this)).into(ivHead);
                //得到压缩后的文件路径
                String filePath = PictureUtil.compressImage(images.get(0).path);
                file = new File(filePath);
                // Declared as image/jpg; save later adds this same request body as the file part.
                requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            } else {
                ToastUtils.showToast(this, "没有数据");
            }

        }
    }
}
