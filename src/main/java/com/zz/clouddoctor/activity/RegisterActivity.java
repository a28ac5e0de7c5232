/*
 * Runs the sign-up screen: it collects account and profile fields, checks them in a fixed order,
 * and posts them with an MD5-hashed password through Subscribe.register, closing the screen on
 * success. On creation it asks the server for the lists of user types, departments and duties,
 * which feed three reusable popups. Picking user type "1" locks the department and duty fields so
 * values come only from those popups; any other type leaves them as free text and requires a
 * province, city and district from the address picker. A chosen avatar image is uploaded at once,
 * and the returned URL is kept for the registration request. The code button starts a 60-second
 * countdown on itself and requests a code for the entered phone number.
 */
package com.zz.clouddoctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.adapter.KeShiAdapter;
import com.zz.clouddoctor.adapter.UserLevelAdapter;
import com.zz.clouddoctor.adapter.zhiwuAdapter;
import com.zz.clouddoctor.bean.ImageBean;
import com.zz.clouddoctor.bean.SuccessBean;
import com.zz.clouddoctor.bean.UserLevelBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.CountDownInter;
import com.zz.clouddoctor.utils.CountDownUtil;
import com.zz.clouddoctor.utils.GlideCircleTransform;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.MD5utils;
import com.zz.clouddoctor.utils.MyFileUtil;
import com.zz.clouddoctor.utils.PictureSelectUtil;
import com.zz.clouddoctor.utils.PictureUtil;
import com.zz.clouddoctor.utils.StringUtils;
import com.zz.clouddoctor.utils.ToastUtils;
import com.zz.clouddoctor.view.AddressPickTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.ll_eyes)
    LinearLayout llEyes;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.rl_user_level)
    RelativeLayout rlUserLevel;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_yao_qing)
    EditText etYaoQing;
    @BindView(R.id.tv_type_unit)
    TextView tvTypeUnit;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.et_userDepartment)
    EditText etUserDepartment;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.et_userDuty)
    EditText etUserDuty;
    @BindView(R.id.rl_userDepartment)
    RelativeLayout rlUserDepartment;
    @BindView(R.id.rl_userDuty)
    RelativeLayout rlUserDuty;
    @BindView(R.id.iv_keshi)
    ImageView ivKeshi;
    @BindView(R.id.iv_zhiwu)
    ImageView ivZhiwu;
    /**
     * Holds the running countdown so a new request can cancel the old one and onDestroy can stop
     * it.
     */
    private CountDownUtil countDownUtil;
    /**
     * Each popup is built on its first opening and reused on later ones, so its adapter is created
     * only once.
     */
    PopupWindow userTypePopup;
    PopupWindow departmentPopup;
    PopupWindow dutyPopup;
    /**
     * Set to the picked image's path just before upLoadImage, which reads this field to build the
     * upload body.
     */
    private File file;

    ArrayList<ImageItem> images;
    /**
     * Image URL returned by the upload; it stays null until an upload succeeds, and a null avatar
     * is left out of the registration map.
     */
    private String avatar;//头像
    /**
     * Duty, type and department hold either the code picked from a popup or, for editable fields,
     * the text copied in at submit time.
     */
    private String userDuty;//职务
    private String userType;//用户类型
    private String userDepartment;//科室
    /**
     * Set only by the address picker callback; each stays null until an address is picked.
     */
    private String province;
    private String city;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, so the white status bar is applied only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));

        }
        // The lists are emptied before the async query appends to them, so they hold only this
        // response's items.
        userDepartments.clear();
        userDutys.clear();
        userTypes.clear();
        // Starts in the same layout as the non-"1" branch of showUserTypePopup: unit, department
        // and position labels, editable fields, hidden picker icons. userType is still null, so
        // submit refuses until a type is chosen.
        tvTypeUnit.setText("单位名称");
        etHospitalName.setHint("请输入单位名称");
        tvKeshi.setText("部门");
        etUserDepartment.setHint("请输入部门");
        tvZhiwei.setText("职位");
        etUserDuty.setHint("请选择职位");
        etUserDuty.setText("");
        etUserDepartment.setText("");
        ivKeshi.setVisibility(View.GONE);
        ivZhiwu.setVisibility(View.GONE);
        editTextEnable(true, etUserDepartment);
        editTextEnable(true, etUserDuty);
        // On success the three option lists are appended from the parsed result; onFault does
        // nothing here, so after a failure the popups have nothing to show.
        Subscribe.queryUserSelects(this, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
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
    }

    /**
     * A single click handler for every bound view, dispatched on the view id.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_get_code, R.id.ll_eyes, R.id.iv_head, R.id.tv_user_level, R.id.tv_address, R.id.tv_yinsi,
            R.id.iv_keshi, R.id.iv_zhiwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_register: {
                String phone = etTel.getText().toString().trim();
                String userName = etUsername.getText().toString().trim();
                String psd = etPsd.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String hospital = etHospitalName.getText().toString().trim();
                String nickName = etNickName.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String yaoQing = etYaoQing.getText().toString().trim();
                // While the field is editable (focusable), its text overrides any earlier value.
                // When it is locked, a code picked from the popup is kept, and the empty text is
                // read only if nothing was picked, which then fails the check below.
                if (userDuty == null || userDuty.equals("") || etUserDuty.isFocusable()) {
                    userDuty = etUserDuty.getText().toString().trim();
                }
                if (userDepartment == null || userDepartment.equals("") || etUserDepartment.isFocusable()) {
                    userDepartment = etUserDepartment.getText().toString().trim();
                }
                // Checks run in order; the first failure shows a toast and returns before anything
                // is sent.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    showToast("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                // StringUtils.isPassword decides the format; the toast text describes it as 8 to
                // 20 digits and letters.
                if (!StringUtils.isPassword(psd)) {
                    showToast("密码为8-20位数字+字母");
                    return;
                }
                // userType is null until an item is chosen in the user type popup.
                if (userType == null) {
                    showToast("请选择用户类型");
                    return;
                }
                if (TextUtils.isEmpty(userDuty)) {
                    showToast("请完善信息" + userDuty);
                    return;
                }
                if (TextUtils.isEmpty(userDepartment)) {
                    showToast("请完善信息" + userDepartment);
                    return;
                }


                // Email is optional and is checked with isEmail only when something was typed.
                if (!TextUtils.isEmpty(email)) {
                    if (!isEmail(email)) {
                        showToast("邮箱格式不正确");
                        return;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                // Only type "1" requires and sends a name; other types never send userName.
                if (userType.equals("1")) {
                    if (TextUtils.isEmpty(userName)) {
                        showToast("姓名不能为空");
                        return;
                    }
                    map.put("userName", userName);
                }
                map.put("phoneNo", phone);//手机号
                // The password is sent as an MD5 hash of the trimmed text, not as typed.
                map.put("credential", MD5utils.MD5(psd));//密码
                map.put("securityCode", code);//验证码
                if (!TextUtils.isEmpty(address)) {
                    map.put("userAddress", address);
                }
                // The nickname is required for every type; returning here drops the half-filled
                // map.
                if (TextUtils.isEmpty(nickName)) {
                    showToast("请输入用户昵称");
                    return;
                }
                map.put("nickName", nickName);
                if (userType != null) {
                    map.put("userType", userType);
                }
                if (avatar != null) {
                    map.put("avatar", avatar);
                }
                if (userDuty != null) {
                    map.put("userDuty", userDuty);
                }
                if (userDepartment != null) {
                    map.put("userDepartment", userDepartment);
                }
                // Non-"1" types must have picked an address. The three parts are checked
                // separately, although the picker callback sets all of them together. Type "1"
                // never sends them, even if picked.
                if (!userType.equals("1")) {
                    if (province == null) {
                        showToast("请输入省市区");
                        return;
                    }
                    map.put("province", province);
                    if (city == null) {

                        showToast("请输入省市区");
                        return;
                    }
                    map.put("city", city);
                    if (district == null) {
                        showToast("请输入省市区");
                        return;
                    }
                    map.put("district", district);
                }
                if (!TextUtils.isEmpty(hospital)) {
                    map.put("hospital", hospital);
                }
                if (!TextUtils.isEmpty(email)) {
                    map.put("email", email);
                }
                if (!TextUtils.isEmpty(yaoQing)) {
                    map.put("invitedByCode", yaoQing);
                }
                // On success the server's response message is shown as a toast and the screen
                // closes; onFault does nothing here.
                Subscribe.register(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        SuccessBean successBean = new Gson().fromJson(result, SuccessBean.class);
                        showToast(successBean.getRespMsg());
                        finish();
                        LogUtils.i(result);
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
                break;
            }
            // The picker icons are visible only for type "1", so these popups open only in that
            // layout.
            case R.id.iv_keshi:
                showDepartmentPopup();
                break;
            case R.id.iv_zhiwu:
                showDutyPopup();
                break;
            case R.id.iv_head:
                // The picked image comes back through onActivityResult.
                PictureSelectUtil.selectImage(this, 1);
                break;
            case R.id.ll_eyes:
                // Toggles between plain and masked password text and swaps the eye icon to match.
                if (showPwd == false) {
                    showPwd = true;
                    ivEyes.setBackgroundResource(R.mipmap.eye_yes);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPwd = false;
                    ivEyes.setBackgroundResource(R.mipmap.eye_no);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            // Only an empty phone number is rejected here; no format check runs before the
            // request.
            case R.id.tv_get_code: {
                String phoneStr = etTel.getText().toString().trim();
                LogUtils.i("------------------");
                if (TextUtils.isEmpty(phoneStr)) {
                    showToast("手机号不能为空");
                    return;
                }
                // The countdown starts before the request is sent, so the button locks whether or
                // not the request succeeds.
                countDown();
                Map<String, Object> map = new HashMap<>();
                map.put("phoneNo", phoneStr);
                map.put("veriCodeType", 0);
                Subscribe.sendCode(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.i(result);
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
                break;
            }
            case R.id.tv_user_level:
                showUserTypePopup();
                break;
            case R.id.tv_address:
                showAddress();
                break;
            // Opens AgreeMentActivity on top of this screen without finishing it.
            case R.id.tv_yinsi:
                startActivity(new Intent(this, AgreeMentActivity.class));
                break;

        }
    }

    public static boolean isEmail(String str) {
        if (str == null || "".equals(str))
            return false;
        Pattern p = Pattern
                .compile("^[a-z0-9A-Z]([-.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Opens the address picker with province and county columns shown; the callback stores the
     * three parts and shows them as "province-city-district".
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(String province, String city, String county, String code) {
                RegisterActivity.this.province = province;
                RegisterActivity.this.city = city;
                RegisterActivity.this.district = county;
                tvAddress.setText(RegisterActivity.this.province + "-" + RegisterActivity.this.city + "-" + district);
                LogUtils.i(code + "");
            }

            @Override
            public void onAddressInitFailed() {

            }
        });
        task.execute("上海市", "上海市", "静安区");
    }

    /**
     * Tracks whether the password is shown in plain text; flipped by the ll_eyes click.
     */
    boolean showPwd = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the picker returns items for PictureSelectUtil.IMAGE_PICKER with data. If
        // the result code matches but the data is null or the request differs, a toast is shown
        // instead.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == PictureSelectUtil.IMAGE_PICKER) {
                images =
                        (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // If creating the temp file throws, outputPath stays null and that null goes to
                // compressImage.
                String outputPath = null;
                try {
                    outputPath = MyFileUtil.createTmpFile(this) + "";
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The preview loads the compressed copy, cropped to a circle, with the default
                // head image as placeholder and on error.
                Glide.with(this).load(PictureUtil.compressImage(images.get(0).path, outputPath, 30)).error(R.mipmap.head).placeholder(R.mipmap.head)
                        .bitmapTransform(new GlideCircleTransform(this)).into(ivHead);
                // The single-argument compressImage is then run on the original path, and that
                // same path becomes the file to upload.
                PictureUtil.compressImage(images.get(0).path); //压缩图片
                file = new File(images.get(0).path);
                // Must run after file is assigned, because upLoadImage reads the field.
                upLoadImage();
            } else {
                ToastUtils.showToast(this, "没有数据");
            }
        }
    }

    /**
     * Sends the image as a multipart part named "file" with media type image/jpg. On success the
     * returned imageUrl becomes avatar; if the user submits before this returns, avatar is still
     * null and is not sent.
     */
    private void upLoadImage() {
        //创建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Subscribe.uploadImage(this, body, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ImageBean imageBean = new Gson().fromJson(result, ImageBean.class);
                avatar = imageBean.getResult().getImageUrl();

                LogUtils.i(result);
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Filled once by the query in onCreate. The popups read entries by the clicked index, so that
     * index must stay in range of these lists.
     */
    ArrayList<UserLevelBean.ResultBean.UserDepartmentsBean> userDepartments = new ArrayList<>();
    ArrayList<UserLevelBean.ResultBean.UserDutysBean> userDutys = new ArrayList<>();
    ArrayList<UserLevelBean.ResultBean.UserTypesBean> userTypes = new ArrayList<>();

    /**
     * The first call inflates the popup and binds a vertical RecyclerView to userTypes; later
     * calls reuse it and show it below rlUserLevel. Focusable and outside-touchable, together with
     * the transparent background, let a touch outside close it.
     */
    private void showUserTypePopup() {
        LogUtils.i("*********************");
        if (userTypePopup == null) {
            LogUtils.i(">>>>>>>>>>>>");
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_level, null);
            userTypePopup = new PopupWindow(view);
            userTypePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            userTypePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            userTypePopup.setFocusable(true);
            userTypePopup.setOutsideTouchable(true);
            userTypePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView rl_recycle = view.findViewById(R.id.rl_recycle);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl_recycle.setLayoutManager(linearLayoutManager);
            UserLevelAdapter userTypeAdapter = new UserLevelAdapter(this, userTypes, new UserLevelAdapter.OnItemOnclickListenter() {
                @Override
                public void onClick(int i) {
                    // Changing type clears the earlier duty and department so values from the old
                    // type are not submitted.
                    userDuty = null;
                    userDepartment = null;
                    // The numeric type becomes a string. "1" switches to the hospital layout with
                    // locked fields and visible picker icons; any other value restores the
                    // free-text layout set in onCreate.
                    userType = userTypes.get(i).getUserType() + "";
                    tvUserLevel.setText(userTypes.get(i).getUserTypeMsg());
                    if (userType.equals("1")) {
                        tvTypeUnit.setText("医院名称");
                        etHospitalName.setHint("请输入医院名称");
                        tvKeshi.setText("科室");
                        etUserDepartment.setHint("请选择科室");
                        tvZhiwei.setText("职务");
                        etUserDuty.setText("");
                        etUserDepartment.setText("");
                        etUserDuty.setHint("请选择职务");
                        ivKeshi.setVisibility(View.VISIBLE);
                        ivZhiwu.setVisibility(View.VISIBLE);
                        editTextEnable(false, etUserDepartment);
                        editTextEnable(false, etUserDuty);

                    } else {
                        tvTypeUnit.setText("单位名称");
                        etHospitalName.setHint("请输入单位名称");
                        tvKeshi.setText("部门");
                        etUserDepartment.setHint("请输入部门");
                        tvZhiwei.setText("职位");
                        etUserDuty.setHint("请选择职位");
                        etUserDuty.setText("");
                        etUserDepartment.setText("");
                        ivKeshi.setVisibility(View.GONE);
                        ivZhiwu.setVisibility(View.GONE);
                        editTextEnable(true, etUserDepartment);
                        editTextEnable(true, etUserDuty);
                    }

                    // The popup closes after every choice, whichever branch ran.
                    userTypePopup.dismiss();
                }
            });
            rl_recycle.setAdapter(userTypeAdapter);
        }
        userTypePopup.showAsDropDown(rlUserLevel);

    }


    /**
     * Turns focus, touch focus, long press and input type on or off together. A disabled field
     * cannot take focus or open a keyboard, and the submit handler reads isFocusable to choose
     * between typed text and a picked code.
     */
    public void editTextEnable(boolean enable, EditText editText) {
        //如果传入的参数为true，则可编辑
        if (enable) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setLongClickable(true);

            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }   //否则不可编辑
        else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setLongClickable(false);

            editText.setInputType(InputType.TYPE_NULL);
        }
    }


    /**
     * Built once like the user type popup, but bound to userDepartments and shown below
     * rlUserDepartment.
     */
    private void showDepartmentPopup() {
        LogUtils.i("*********************");
        if (departmentPopup == null) {
            LogUtils.i(">>>>>>>>>>>>");
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_level, null);
            departmentPopup = new PopupWindow(view);
            departmentPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            departmentPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            departmentPopup.setFocusable(true);
            departmentPopup.setOutsideTouchable(true);
            departmentPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView rl_recycle = view.findViewById(R.id.rl_recycle);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl_recycle.setLayoutManager(linearLayoutManager);
            KeShiAdapter departmentAdapter = new KeShiAdapter(this, userDepartments, new KeShiAdapter.OnItemOnclickListenter() {
                @Override
                public void onClick(int i) {
                    // The code goes into userDepartment and the readable message into the locked
                    // field, so submit sends the code rather than the displayed text.
                    userDepartment = userDepartments.get(i).getUserDepartment();
                    etUserDepartment.setText(userDepartments.get(i).getUserDepartmentMsg());
                    departmentPopup.dismiss();
                }
            });
            rl_recycle.setAdapter(departmentAdapter);
        }
        departmentPopup.showAsDropDown(rlUserDepartment);

    }

    /**
     * Same pattern for duties, bound to userDutys and shown below rlUserDuty.
     */
    private void showDutyPopup() {
        LogUtils.i("*********************");
        if (dutyPopup == null) {
            LogUtils.i(">>>>>>>>>>>>");
            View view = LayoutInflater.from(this).inflate(R.layout.layout_user_level, null);
            dutyPopup = new PopupWindow(view);
            dutyPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            dutyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            dutyPopup.setFocusable(true);
            dutyPopup.setOutsideTouchable(true);
            dutyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView rl_recycle = view.findViewById(R.id.rl_recycle);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl_recycle.setLayoutManager(linearLayoutManager);
            zhiwuAdapter dutyAdapter = new zhiwuAdapter(this, userDutys, new zhiwuAdapter.OnItemOnclickListenter() {
                @Override
                public void onClick(int i) {

                    // As with departments, the code is stored and only the message is shown.
                    userDuty = userDutys.get(i).getUserDuty();
                    etUserDuty.setText(userDutys.get(i).getUserDutyMsg());
                    dutyPopup.dismiss();
                }
            });
            rl_recycle.setAdapter(dutyAdapter);
        }
        dutyPopup.showAsDropDown(rlUserDuty);


    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Any running countdown is cancelled first so that two timers never update the button
     * together. The new one lasts 60000 ms with a 1000 ms tick.
     */
    private void countDown() {
        if (countDownUtil != null) {
            countDownUtil.cancle();
        }
        countDownUtil = new CountDownUtil(60000, 1000, new CountDownInter() {
            @Override
            public void onFinish() {
                // At the end the button becomes clickable again and gets back its original label.
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvGetCode != null) {
                    tvGetCode.setClickable(false);
                    // Whole seconds left. For example, 45000 ms gives 45 and shows "45S", while
                    // 5000 ms gives 5 and shows "05S".
                    int time = (int) (millisUntilFinished / 1000);

                    if (time > 100) {
                        tvGetCode.setText("" + time);
                    } else if (time < 100 && time >= 10) {
                        tvGetCode.setText(time + "S");
                    } else {
                        tvGetCode.setText("0" + time + "S");
                    }

                }

            }
        });
        countDownUtil.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update the button after the screen is
        // destroyed.
        if (countDownUtil != null) {
            countDownUtil.cancle();
        }
        super.onDestroy();
    }
}
