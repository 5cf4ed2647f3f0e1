/*
 * Builds a class enrollment order for one or more people, submits it, and then moves on to
 * payment. The selected class comes from the launching intent's "classInfo" extra, or otherwise
 * from a default-class request, and the class-type chooser's result can replace it. The enrollee
 * list starts with the signed-in user's stored profile; it grows through AddSignUpInfoActivity
 * results and shrinks through the adapter's delete callback. After every change to the list, the
 * prepaid amount is recomputed as the per-person deposit times the list size. signUp turns each
 * entry into an OrderInfo carrying the selected class id and posts the list as JSON. A SUCCESS
 * reply passes the created order to PayActivity, while a not-logged-in reply clears the stored
 * login and opens LoginActivity.
 */
package com.norbelix.hsite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.adapter.SignUpInfoAdapter;
import com.norbelix.hsite.bean.ClassInfo;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.bean.SignUpInfo;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivitySignUpBinding;
import com.norbelix.hsite.domain.ApiDefaultClassReturn;
import com.norbelix.hsite.domain.ApiOrderReturn;
import com.norbelix.hsite.domain.ApiSubmitOrderListReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class SignUpActivity extends BaseActivity {
    private ActivitySignUpBinding binding;
    /**
     * The adapter is given this same list, and setData is called again after each add or remove.
     * The list's size drives the prepaid amount.
     */
    private List<SignUpInfo> signUpInfoList = new ArrayList<>();
    private SignUpInfoAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Stays null until it is set from the intent, the default-class reply or the chooser. signUp
     * refuses to submit while it is null.
     */
    private ClassInfo selectedClassInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        binding.setClickEvent(new ClickEvent());
        initView();
    }

    public class ClickEvent {
        /**
         * Picks the action by view id, and ids not listed here do nothing.
         */
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.addSignUpInfo:
                    // The entry this screen returns is handled in onActivityResult under
                    // ADD_SIGN_UP_INFO_REQUEST_CODE.
                    goToActivityForResult(AddSignUpInfoActivity.class, Constant.ADD_SIGN_UP_INFO_REQUEST_CODE);
                    break;
                case R.id.signUp:
                    signUp();
                    break;
            }
        }
    }

    private void initView() {
        binding.signUpInfoContainer.setFocusable(false);
        // A class passed in by the caller takes precedence, and the default-class request runs
        // only when none is given.
        if (getIntent().getSerializableExtra("classInfo") != null) {
            selectedClassInfo = (ClassInfo) getIntent().getSerializableExtra("classInfo");
            binding.className.setText(selectedClassInfo.getClassName());
            binding.classContent.setText(selectedClassInfo.getClassContent());
            // The price is rounded half-up to two decimals; for example, 1999.5 is shown as
            // 1999.50.
            binding.classPrice.setText(new BigDecimal(selectedClassInfo.getClassPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)+"");
            Glide.with(this).load(NetworkConfig.BASE_IP_ADDRESS + selectedClassInfo.getClassImageUrl())
                    .centerCrop().skipMemoryCache(true).into(binding.classImage);
        } else {
            getDefaultClass();
        }
        // The per-person deposit comes from application-wide state. For example, a deposit of 200
        // is shown as 定金￥200.00.
        binding.classDeposit.setText("定金￥" + new BigDecimal(HSiteApplication.deposit).setScale(2, BigDecimal.ROUND_HALF_UP));
        // The list starts with the signed-in user, read from stored preferences. This entry can be
        // deleted like any other.
        signUpInfoList.add(new SignUpInfo(SharedPreferenceUtils.getInstance().getString("userName"),
                SharedPreferenceUtils.getInstance().getString("userIdCard"),
                SharedPreferenceUtils.getInstance().getString("userMobile"),
                SharedPreferenceUtils.getInstance().getInt("userGender")));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new SignUpInfoAdapter(this, signUpInfoList);
        adapter.setListener(new SignUpInfoAdapter.ClickListener() {
            @Override
            public void deleteSignUpInfo(final int position) {
                new AlertDialog.Builder(SignUpActivity.this).setMessage("确定要删除一条信息吗？").setTitle("提示")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signUpInfoList.remove(position);
                        adapter.setData(signUpInfoList);
                        binding.prePayAmount.setText(new BigDecimal(HSiteApplication.deposit * signUpInfoList.size()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    }
                }).show();

            }
        });
        binding.signUpInfoContainer.setLayoutManager(layoutManager);
        binding.signUpInfoContainer.setAdapter(adapter);
        // The starting amount is the deposit times the entry count, converted by string
        // concatenation without the two-decimal rounding used in the delete path.
        binding.prePayAmount.setText(HSiteApplication.deposit * signUpInfoList.size() + "");
        binding.classTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts fromWhere=signUp in the bundle to tell the chooser which screen opened it.
                // The chosen class comes back under CHOOSE_CLASS_TYPE_REQUEST_CODE.
                Bundle bundle = new Bundle();
                bundle.putString("fromWhere","signUp");
                setBundle(bundle);
                goToActivityForResult(ChooseClassTypeActivity.class, Constant.CHOOSE_CLASS_TYPE_REQUEST_CODE);
            }
        });
    }

    /**
     * Requires at least one entry and a selected class. Every entry becomes an OrderInfo with the
     * same class id, so three entries give a three-item order list.
     */
    public void signUp() {
        if (signUpInfoList.size() == 0) {
            toastShort("请添加至少一条报名信息");
        } else if (selectedClassInfo == null) {
            toastShort("请选择班型");
        } else {
            LoadingDialogUtils.getInstance(this).show();
            List<OrderInfo> orderInfoList = new ArrayList<>();
            for (SignUpInfo signUpInfo : signUpInfoList) {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setOrderTeamType(selectedClassInfo.getClassId());
                orderInfo.setOrderMobile(signUpInfo.getMobile());
                orderInfo.setOrderIdCard(signUpInfo.getIdCard());
                orderInfo.setOrderRealName(signUpInfo.getName());
                orderInfo.setOrderGender(signUpInfo.getGender());
                orderInfoList.add(orderInfo);
            }
            // The order list is wrapped as the result field of an ApiSubmitOrderListReturn. It is
            // sent with the shared headers from headerMap as a UTF-8 JSON body.
            ApiSubmitOrderListReturn orderListReturn = new ApiSubmitOrderListReturn();
            orderListReturn.setResult(orderInfoList);
            OkHttpUtils.postString().tag(this).url(NetworkConfig.SUBMIT_ORDER).headers(CommonUtils.headerMap())
                    .content(new Gson().toJson(orderListReturn))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialogUtils.getInstance(SignUpActivity.this).cancel();
                    toastLong("提交订单失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        LogUtils.i(response);
                        // The dialog closes before parsing, so it does not stay on screen if
                        // parsing throws.
                        LoadingDialogUtils.getInstance(SignUpActivity.this).cancel();
                        ApiOrderReturn orderReturn = new Gson().fromJson(response, ApiOrderReturn.class);
                        if (orderReturn.getCode() == SystemDefinition.SUCCESS) {
                            Bundle bundle = new Bundle();
                            // The created order reaches PayActivity through the base-class bundle.
                            bundle.putSerializable("orderInfo", orderReturn.getResult());
                            setBundle(bundle);
                            goToActivity(PayActivity.class);
                        } else {
                            toastLong(orderReturn.getMessage());
                            // A not-logged-in code opens login, clears the stored user id and
                            // login status, and closes this screen. Other error codes only show
                            // the message.
                            if (orderReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                goToActivity(LoginActivity.class);
                                SharedPreferenceUtils.getInstance().putUserId("");
                                SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Runs only when the caller passed no class. A network error closes this screen.
     */
    public void getDefaultClass() {
        LoadingDialogUtils.getInstance(this).show();
        OkHttpUtils.get().tag(this).headers(CommonUtils.headerMap()).url(NetworkConfig.GET_DEFAULT_CLASS).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(SignUpActivity.this).cancel();
                        toastShort("获取班型信息失败");
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.i(response);
                            LoadingDialogUtils.getInstance(SignUpActivity.this).cancel();
                            ApiDefaultClassReturn defaultClassReturn = new Gson().fromJson(response, ApiDefaultClassReturn.class);
                            if (defaultClassReturn.getCode() == SystemDefinition.SUCCESS) {
                                // Storing the reply in selectedClassInfo lets signUp proceed, and
                                // the same fields are filled in as in initView.
                                selectedClassInfo = defaultClassReturn.getResult();
                                binding.className.setText(selectedClassInfo.getClassName());
                                binding.classContent.setText(selectedClassInfo.getClassContent());
                                binding.classPrice.setText(new BigDecimal(selectedClassInfo.getClassPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                                Glide.with(SignUpActivity.this).load(NetworkConfig.BASE_IP_ADDRESS + selectedClassInfo.getClassImageUrl())
                                        .centerCrop().skipMemoryCache(true).into(binding.classImage);
                            } else {
                                toastShort(defaultClassReturn.getMessage());
                                // Same not-logged-in handling as in signUp: open login, clear the
                                // stored login, and finish.
                                if (defaultClassReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                    goToActivity(LoginActivity.class);
                                    SharedPreferenceUtils.getInstance().putUserId("");
                                    SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data change nothing, for example when the launched screen is
        // closed without returning anything.
        if (data != null) {
            // Both the request code and the result code must match. The returned entry is then
            // appended and the amount recomputed.
            if (requestCode == Constant.ADD_SIGN_UP_INFO_REQUEST_CODE && resultCode == Constant.ADD_SIGN_UP_INFO_RESULT_CODE) {
                SignUpInfo signUpInfo = (SignUpInfo) data.getSerializableExtra("signUpInfo");
                signUpInfoList.add(signUpInfo);
                adapter.setData(signUpInfoList);
                binding.prePayAmount.setText(HSiteApplication.deposit * signUpInfoList.size() + "");
            }
            if(requestCode == Constant.CHOOSE_CLASS_TYPE_REQUEST_CODE && resultCode == Constant.CHOOSE_CLASS_TYPE_RESULT_CODE) {
                // The chosen class replaces the current one, and the displayed name, content,
                // price and image are refreshed.
                selectedClassInfo = (ClassInfo) data.getSerializableExtra("classInfo");
                binding.className.setText(selectedClassInfo.getClassName());
                binding.classContent.setText(selectedClassInfo.getClassContent());
                binding.classPrice.setText(new BigDecimal(selectedClassInfo.getClassPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                Glide.with(this).load(NetworkConfig.BASE_IP_ADDRESS + selectedClassInfo.getClassImageUrl())
                        .centerCrop().skipMemoryCache(true).into(binding.classImage);
            }
        }
    }
}
