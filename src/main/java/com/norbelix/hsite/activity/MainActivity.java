/*
 * Drives the home screen: onCreate binds the layout and initView builds a horizontal top menu and
 * a vertical drawer menu, then sends five independent requests whose callbacks fill the image
 * slider, the scrolling news notices, the global deposit value and both menus. Tapping a menu item
 * fetches that item's detail and opens WebViewActivity with the response body as its url. Buttons
 * that need a user check the stored login status in shared preferences and send users who are not
 * logged in to LoginActivity. The back key closes an open drawer first and otherwise needs two
 * presses within 1.5 s to finish. The slider's auto cycle stops and starts with pause, resume and
 * destroy.
 */
package com.norbelix.hsite.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.adapter.MainMenuAdapter;
import com.norbelix.hsite.adapter.MainSliderMenuAdapter;
import com.norbelix.hsite.adapter.MyScrollADAdapter;
import com.norbelix.hsite.bean.CompanyExplainDocument;
import com.norbelix.hsite.bean.ExplainDocument;
import com.norbelix.hsite.bean.MyScrollADNotice;
import com.norbelix.hsite.bean.NewsMessage;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityMainBinding;
import com.norbelix.hsite.domain.ApiBasicReturn;
import com.norbelix.hsite.domain.ApiCompanyExplainListReturn;
import com.norbelix.hsite.domain.ApiExplainListReturn;
import com.norbelix.hsite.domain.ApiNewsImageListReturn;
import com.norbelix.hsite.domain.ApiNewsMessageListReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    /**
     * Top menu adapter; getExplainList later hands it the server list through setData.
     */
    private MainMenuAdapter menuAdapter;
    private MainSliderMenuAdapter sliderMenuAdapter;
    /**
     * Reused: it first holds the horizontal manager for the top menu and then the vertical one for
     * the drawer. Each RecyclerView keeps the instance it was given before the field was
     * reassigned.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Filled by getNews, one notice per news item, and handed to a new MyScrollADAdapter on each
     * successful response.
     */
    private List<MyScrollADNotice> adNoticeList = new ArrayList<>();
    /**
     * Starts empty so the adapter has a list before data arrives; getExplainList replaces it with
     * the server's list.
     */
    private List<ExplainDocument> explainDocumentList = new ArrayList<>();
    /**
     * Passed to the drawer adapter at setup; getSliderMenuList gives the server's list to the
     * adapter directly and does not store it here.
     */
    private List<CompanyExplainDocument> companyExplainDocumentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setClickHandler(new OnclickEvent());
        initView();
    }

    /**
     * sign_up opens SignUpActivity only when the stored login status is true; otherwise it opens
     * LoginActivity and clears the stored user id. chooseClassType opens its screen without any
     * login check.
     */
    public class OnclickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.sign_up:
                    if (SharedPreferenceUtils.getInstance().getLoginStatus()) {
                        goToActivity(SignUpActivity.class);
                    } else {
                        goToActivity(LoginActivity.class);
                        SharedPreferenceUtils.getInstance().putUserId("");
                    }
                    break;
                case R.id.chooseClassType:
                    goToActivity(ChooseClassTypeActivity.class);
                    break;
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Applies only on exactly KitKat: the content frame is padded at the top by the status bar
        // height, pushing its content down by that amount.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            binding.contentFrame.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        }

        // 菜单
        menuAdapter = new MainMenuAdapter(this, explainDocumentList);
        // A tap on a top menu item fetches its detail page through getExplainDocumentDetail.
        menuAdapter.setListener(new MainMenuAdapter.ClickListener() {
            @Override
            public void itemClick(ExplainDocument explainDocument, Long explainDocumentId) {
                getExplainDocumentDetail(explainDocument, explainDocumentId);
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.menuContainer.setLayoutManager(layoutManager);
        binding.menuContainer.setAdapter(menuAdapter);
        // 侧边栏菜单
        sliderMenuAdapter = new MainSliderMenuAdapter(this, companyExplainDocumentList);
        // A tap on a drawer menu item fetches its detail page through getCompanyDocumentDetail.
        sliderMenuAdapter.setListener(new MainSliderMenuAdapter.ClickListener() {
            @Override
            public void itemClick(CompanyExplainDocument explainDocument, Long companyDocumentId) {
                getCompanyDocumentDetail(explainDocument, companyDocumentId);
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.sliderMenuContainer.setLayoutManager(layoutManager);
        binding.sliderMenuContainer.setAdapter(sliderMenuAdapter);

        binding.headMenuContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header menu and the about menu (below) both open the drawer from the start
                // edge with animation.
                binding.drawerLayout.openDrawer(Gravity.START, true);
            }
        });

        binding.aboutMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.START, true);
            }
        });

        // The five requests are sent one after another with nothing ordering their replies; each
        // callback updates only its own view, so they may finish in any order. Until getBasicInfo
        // succeeds, HSiteApplication.deposit keeps whatever value it already had.
        getSliderImages(); // slider
        getNews();
        getBasicInfo();
        getExplainList();
        getSliderMenuList();
    }

    private void getSliderImages() {
        // Errors are ignored here, so a failed request leaves the slider without images and shows
        // no message.
        OkHttpUtils.get().tag(this).url(NetworkConfig.GET_SLIDER_IMAGES).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    ApiNewsImageListReturn imageListReturn = new Gson().fromJson(response, ApiNewsImageListReturn.class);
                    if (imageListReturn.getCode() == SystemDefinition.SUCCESS) {
                        // A LinkedHashMap keeps insertion order, so slides appear in the server's
                        // order. Keys are "image0", "image1" and so on, and each is also used as
                        // that slide's description text. Each URL is BASE_IP_ADDRESS followed by
                        // the image's relative path.
                        HashMap<String, String> urlMaps = new LinkedHashMap<String, String>();
                        for (int index = 0; index < imageListReturn.getResult().size(); index++) {
                            urlMaps.put("image" + index, NetworkConfig.BASE_IP_ADDRESS + imageListReturn.getResult().get(index).getNewsImageUrl());
                        }
                        for (String name : urlMaps.keySet()) {
                            DefaultSliderView sliderView = new DefaultSliderView(MainActivity.this);
                            sliderView
                                    .description(name)
                                    .image(urlMaps.get(name))
                                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                            binding.slider.addSlider(sliderView);
                        }
                        binding.slider.setPresetTransformer(SliderLayout.Transformer.Default);
                        binding.slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        binding.slider.setCustomAnimation(new DescriptionAnimation());
                        // Each slide shows for 7000 ms before the slider moves on.
                        binding.slider.setDuration(7000);
                        binding.slider.startAutoCycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getNews() {
        OkHttpUtils.get().tag(this).url(NetworkConfig.GET_NEWS).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    ApiNewsMessageListReturn messageListReturn = new Gson().fromJson(response, ApiNewsMessageListReturn.class);
                    if (messageListReturn.getCode() == SystemDefinition.SUCCESS) {
                        for (NewsMessage news : messageListReturn.getResult()) {
                            // Only the news text is used; the second field of each notice is an
                            // empty string.
                            adNoticeList.add(new MyScrollADNotice(news.getNewsMessageText(), ""));
                        }
                        MyScrollADAdapter myScrollADAdapter = new MyScrollADAdapter(adNoticeList);
                        binding.scrollAdView.setAdapter(myScrollADAdapter);
                        binding.scrollAdView.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getBasicInfo() {
        OkHttpUtils.get().tag(this).url(NetworkConfig.GET_BASIC_INFO).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ApiBasicReturn basicReturn = new Gson().fromJson(response, ApiBasicReturn.class);
                    if (basicReturn.getCode() == SystemDefinition.SUCCESS) {
                        // 获取报名费-押金
                        HSiteApplication.deposit = new BigDecimal(basicReturn.getResult().getBasicDeposit()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getExplainList() {
        OkHttpUtils.post().tag(this).url(NetworkConfig.GET_MENU_LIST).headers(CommonUtils.headerMap()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A ConnectException gets a message about the network connection; every other
                // failure gets a generic menu-init message.
                if (e instanceof ConnectException) {
                    toastShort("网络未连接，请检查网络状态");
                } else {
                    toastShort("初始化菜单失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    ApiExplainListReturn explainListReturn = new Gson().fromJson(response, ApiExplainListReturn.class);
                    if (explainListReturn.getCode() == SystemDefinition.SUCCESS) {
                        // The field is replaced by the server's list, and the adapter is given the
                        // same list.
                        explainDocumentList = explainListReturn.getResult();
                        menuAdapter.setData(explainDocumentList);
                    } else {
                        toastShort(explainListReturn.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getSliderMenuList() {
        OkHttpUtils.post().tag(this).url(NetworkConfig.GET_SLIDER_MENU_LIST).headers(CommonUtils.headerMap()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toastShort("初始化菜单失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    ApiCompanyExplainListReturn explainListReturn = new Gson().fromJson(response, ApiCompanyExplainListReturn.class);
                    if (explainListReturn.getCode() == SystemDefinition.SUCCESS) {
                        sliderMenuAdapter.setData(explainListReturn.getResult());
                    } else {
                        toastShort(explainListReturn.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取菜单详情
     */
    private void getExplainDocumentDetail(final ExplainDocument explainDocument, Long explainDocumentId) {
        LoadingDialogUtils.getInstance(this).show();
        OkHttpUtils.get().tag(this).url(String.format(NetworkConfig.GET_MAIN_MENU_DETAIL, explainDocumentId + "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogUtils.getInstance(MainActivity.this).cancel();
                toastShort("获取失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    LoadingDialogUtils.getInstance(MainActivity.this).cancel();
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("title", explainDocument.getExplainDocumentName());
                    intent.putExtra("url", response);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取菜单详情
     */
    private void getCompanyDocumentDetail(final CompanyExplainDocument explainDocument, Long companyDocumentId) {
        LoadingDialogUtils.getInstance(this).show();
        OkHttpUtils.get().tag(this).url(String.format(NetworkConfig.GET_MAIN_SLIDER_MENU_DETAIL, companyDocumentId + "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogUtils.getInstance(MainActivity.this).cancel();
                toastShort("获取失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    LoadingDialogUtils.getInstance(MainActivity.this).cancel();
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("title", explainDocument.getExplainDocumentName());
                    intent.putExtra("url", response);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击我跳转用户
     *
     * @param view View
     */
    public void gotoUserCenter(View view) {
        // If not logged in, the stored user id and login status are cleared before LoginActivity
        // opens. The drawer is closed in either case.
        if (SharedPreferenceUtils.getInstance().getLoginStatus()) {
            goToActivity(UserCenterActivity.class);
        } else {
            goToActivity(LoginActivity.class);
            SharedPreferenceUtils.getInstance().putUserId("");
            SharedPreferenceUtils.getInstance().putLoginStatus(false);
        }
        binding.drawerLayout.closeDrawer(Gravity.START, true);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so the exit check only runs once the drawer is shut.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START))
            binding.drawerLayout.closeDrawer(Gravity.START, true);
        else
            exit();
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long clickTime = 0;

    /**
     * A second press within 1500 ms of the last toast finishes the activity. For example, presses
     * at t and t+1000 finish it; presses at t and t+2000 show the toast again and reset the timer.
     */
    public void exit() {
        if ((System.currentTimeMillis() - clickTime) > 1500) {
            toastShort("再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto cycling runs only while the screen is in the foreground; onResume starts it again.
        binding.slider.stopAutoCycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.slider.startAutoCycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.slider.stopAutoCycle();
    }
}
