/*
 * Shows a paged, pull-to-refresh list of class types fetched from the server. Pull-down reloads
 * page 1 and replaces the list, while load-more fetches the next page and appends to it. Tapping
 * an item either returns it to the caller or opens SignUpActivity with it, depending on the
 * "fromWhere" extra. currentPage and isLoadMore carry the request's mode from the refresh
 * callbacks into the shared response handler.
 */
package com.norbelix.hsite.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.adapter.ClassTypeAdapter;
import com.norbelix.hsite.bean.ClassInfo;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityChooseClassTypeBinding;
import com.norbelix.hsite.domain.ApiClassListReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChooseClassTypeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private ActivityChooseClassTypeBinding binding;
    /**
     * The page number is put into the list URL. It starts at 1, is reset to 1 on refresh, and goes
     * up by one for each load-more.
     */
    private int currentPage = 1;
    /**
     * Tells the response handler whether to append or replace the list, and whether a failed load
     * must undo the page increment.
     */
    private boolean isLoadMore = false;
    /**
     * Reassigned on refresh, so the adapter is always given the current list through setData, and
     * item clicks look positions up in this same field.
     */
    private List<ClassInfo> classInfoList = new ArrayList<>();
    private ClassTypeAdapter classTypeAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private String fromWhere = "";
    private ClassInfo selectedClassInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_class_type);

        initView();
    }

    private void initView() {
        binding.refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);

        // May be null if the extra is absent. The "signUp".equals check below then handles it as
        // any other value.
        fromWhere = getIntent().getStringExtra("fromWhere");

        classTypeAdapter = new ClassTypeAdapter(this, classInfoList);
        classTypeAdapter.setClickListener(new ClassTypeAdapter.ClickListener() {
            @Override
            public void itemClick(int position) {
                selectedClassInfo = classInfoList.get(position);
                // Opened with "signUp", the tapped class is returned in the "classInfo" extra
                // under CHOOSE_CLASS_TYPE_RESULT_CODE and this screen closes.
                if ("signUp".equals(fromWhere)) {
                    Intent intent = new Intent();
                    intent.putExtra("classInfo", selectedClassInfo);
                    setResult(Constant.CHOOSE_CLASS_TYPE_RESULT_CODE, intent);
                    finish();
                } else {
                    // Without a stored login status the tap goes to LoginActivity and clears the
                    // user id instead of opening sign-up.
                    if (!SharedPreferenceUtils.getInstance().getLoginStatus()) {
                        goToActivity(LoginActivity.class);
                        SharedPreferenceUtils.getInstance().putUserId("");
                        HSiteApplication.isJumpToMainActivity = false;
                    } else {
                        // Otherwise the tapped class is put in a Bundle under "classInfo", passed
                        // to setBundle, and then SignUpActivity is opened.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("classInfo", selectedClassInfo);
                        setBundle(bundle);
                        goToActivity(SignUpActivity.class);
                    }
                }
            }
        });
        layoutManager = new LinearLayoutManager(ChooseClassTypeActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.classTypeContainer.setLayoutManager(layoutManager);
        binding.classTypeContainer.setAdapter(classTypeAdapter);

        // The dialog covers only the first load. It is cancelled on every outcome in the
        // callbacks, whereas later refreshes show only the layout's own indicators.
        LoadingDialogUtils.getInstance(this).show();
        getClassList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always starts again from page 1 and clears load-more mode, so its result
        // replaces the list.
        currentPage = 1;
        isLoadMore = false;
        getClassList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request. A failed load-more lowers it again, for example a
        // failed request for page 3 returns currentPage to 2, so the next load-more asks for page
        // 3 again.
        currentPage++;
        isLoadMore = true;
        getClassList();

        // Returning true tells the layout that a load has begun. The request's callbacks end it
        // with endLoadingMore.
        return true;
    }

    public void getClassList() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(String.format(NetworkConfig.GET_CLASS_TYPE_LIST, currentPage))
                .headers(CommonUtils.headerMap())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toastShort("获取班型列表失败");
                        if (isLoadMore) {
                            // The page is rolled back only in load-more mode. A failed refresh
                            // leaves it at 1.
                            currentPage--;
                        }
                        binding.refreshLayout.endLoadingMore();
                        binding.refreshLayout.endRefreshing();
                        LoadingDialogUtils.getInstance(ChooseClassTypeActivity.this).cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ApiClassListReturn classListReturn = new Gson().fromJson(response, ApiClassListReturn.class);
                            if (classListReturn.getCode() == SystemDefinition.SUCCESS) {
                                // Load-more appends the new page to the list in place, while
                                // refresh swaps in the server's list object as the new list.
                                if (isLoadMore) {
                                    classInfoList.addAll(classListReturn.getResult());
                                } else {
                                    classInfoList = classListReturn.getResult();
                                }
                                classTypeAdapter.setData(classInfoList);
                            } else {
                                toastShort(classListReturn.getMessage());
                                // A non-success code undoes the page increment in the same way as
                                // a network error.
                                if (isLoadMore) {
                                    currentPage--;
                                }
                                // Beyond the usual redirect and clearing of stored login data, a
                                // lost session also closes this screen.
                                if (classListReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                    goToActivity(LoginActivity.class);
                                    SharedPreferenceUtils.getInstance().putUserId("");
                                    SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastShort("获取班型列表失败");
                            if (isLoadMore) {
                                currentPage--;
                            }
                        } finally {
                            // Both end calls run regardless of mode and outcome, so whichever
                            // indicator is active stops. They also run after finish() on a lost
                            // session.
                            binding.refreshLayout.endLoadingMore();
                            binding.refreshLayout.endRefreshing();
                            LoadingDialogUtils.getInstance(ChooseClassTypeActivity.this).cancel();
                        }
                    }
                });
    }
}
