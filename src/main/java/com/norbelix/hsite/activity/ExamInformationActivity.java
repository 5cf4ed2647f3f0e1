/*
 * Shows the signed-in user's orders in a pull-to-refresh list, grouped by their getfOrderId value,
 * and lets each group be cancelled or paid. getOrderList posts the search model for page
 * currentPage. A refresh resets to page 1 and replaces the grouped data, while load-more moves to
 * the next page and appends to it. Each failure path steps the page back. updateData folds the
 * returned rows into orderInfoMap, the same map object the adapter was built with. A successful
 * cancel or a pay result reloads from page 1. Any request answered with the not-logged-in code
 * clears the stored user id and login flag, opens the login screen and finishes this one.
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.adapter.ExamParentInfoAdapter;
import com.norbelix.hsite.adapter.SpaceItemDecoration;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.bean.OrderSearchModel;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityExamInformationBinding;
import com.norbelix.hsite.domain.ApiOrderListReturn;
import com.norbelix.hsite.domain.ApiOrderReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ExamInformationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private ActivityExamInformationBinding binding;
    private ExamParentInfoAdapter parentInfoAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * One-based page number that is formatted into ORDER_LIST. Load-more raises it before the
     * request is sent, and each failure lowers it again, so the next attempt asks for the same
     * page.
     */
    private int currentPage = 1;
    private OrderSearchModel searchModel = new OrderSearchModel();
    private List<OrderInfo> orderInfoList = new ArrayList<>();
    /**
     * Groups rows by getfOrderId, keeping the order in which each key first arrived. For example,
     * rows keyed 7, 9, 7 give the keys 7 then 9, and key 7 holds two rows.
     */
    private LinkedHashMap<Long,List<OrderInfo>> orderInfoMap = new LinkedHashMap<>();
    /**
     * Chooses whether a successful response replaces the groups or appends to them. Every caller
     * sets it before calling getOrderList.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_exam_information);
        binding.setClickEvent(new ClickEvent());
        initView();
    }

    private void initView(){
        binding.refreshLayout.setDelegate(this);
        // Second argument true turns on the footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.examInformationContainer.addItemDecoration(new SpaceItemDecoration(10));
        // The adapter receives the same map that updateData later fills and clears.
        parentInfoAdapter = new ExamParentInfoAdapter(this,orderInfoMap);
        parentInfoAdapter.setClickListener(new ExamParentInfoAdapter.ClickListener() {
            @Override
            public void cancelOrder(final Long orderId) {
                // Cancelling goes through a confirmation dialog. The negative button has a null
                // listener, so it only dismisses the dialog.
                new AlertDialog.Builder(ExamInformationActivity.this)
                        .setMessage("确定要取消此订单吗？")
                        .setTitle("提示")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消订单
                                cancelOrderByOrderId(orderId);
                            }
                        })
                        .show();
            }

            @Override
            public void goToPay(Long fOrderId) {
                // 去支付
                goToPayByFOrderId(fOrderId);
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.examInformationContainer.setLayoutManager(layoutManager);
        binding.examInformationContainer.setAdapter(parentInfoAdapter);
        // 将userId作为查询条件属性  即 一个用户只能看到自己的订单
        searchModel.setUserId(Long.valueOf(SharedPreferenceUtils.getInstance().getUserId()));
        // The blocking loading dialog is shown only for this first load. Pull-to-refresh and
        // load-more rely on the layout's own indicators instead.
        LoadingDialogUtils.getInstance(this).show();
        getOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh mode: page 1, and the map is cleared only once a successful response arrives.
        isLoadMore = false;
        currentPage = 1;
        getOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer in its loading state until endLoadingMore runs in a
        // callback. For example, when currentPage is 2 it becomes 3 before the request is sent.
        isLoadMore = true;
        currentPage++;
        getOrderList();
        return true;
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(){
        // Sends searchModel, which carries the user id, as a JSON body, with the page number
        // placed in the URL.
        OkHttpUtils.postString().tag(this)
                .url(String.format(NetworkConfig.ORDER_LIST,currentPage))
                .headers(CommonUtils.headerMap())
                .content(new Gson().toJson(searchModel))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogUtils.getInstance(ExamInformationActivity.this).cancel();
                // Both indicators are ended because the callback does not track whether a refresh
                // or a load-more started it.
                binding.refreshLayout.endRefreshing();
                binding.refreshLayout.endLoadingMore();
                toastShort("获取订单列表失败");
                // Undoes the optimistic increment. For example, a failed load of page 3 sets
                // currentPage back to 2, so the next load-more asks for 3 again.
                if(isLoadMore){
                    currentPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LoadingDialogUtils.getInstance(ExamInformationActivity.this).cancel();
                    binding.refreshLayout.endRefreshing();
                    binding.refreshLayout.endLoadingMore();
                    LogUtils.i(response);
                    ApiOrderListReturn orderListReturn = new Gson().fromJson(response,ApiOrderListReturn.class);
                    // Any code other than SUCCESS shows the server's message and rolls the page
                    // back, like a network error.
                    if(orderListReturn.getCode() == SystemDefinition.SUCCESS){
                        // A refresh replaces the grouped orders and load-more appends to them. The
                        // clear happens only once a list arrives, so a failed request leaves the
                        // current list in place.
                        if(!isLoadMore){
                            orderInfoMap.clear();
                        }
                        updateData(orderListReturn.getResult());
                    }else{
                        toastShort(orderListReturn.getMessage());
                        if(isLoadMore){
                            currentPage--;
                        }
                        // Not-logged-in code: clears the stored identity, opens login and closes
                        // this list.
                        if(orderListReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN){
                            goToActivity(LoginActivity.class);
                            SharedPreferenceUtils.getInstance().putUserId("");
                            SharedPreferenceUtils.getInstance().putLoginStatus(false);
                            finish();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(isLoadMore){
                        currentPage--;
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     * @param orderId
     */
    private void cancelOrderByOrderId(Long orderId){
        LoadingDialogUtils.getInstance(ExamInformationActivity.this).show();
        // Sends orderId as a query parameter on a GET, with the same headers as the list request.
        OkHttpUtils.get().tag(this)
                .url(NetworkConfig.ORDER_CANCEL)
                .addParams("orderId",orderId+"")
                .headers(CommonUtils.headerMap())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogUtils.getInstance(ExamInformationActivity.this).cancel();
                toastShort("取消订单失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    LoadingDialogUtils.getInstance(ExamInformationActivity.this).cancel();
                    ApiOrderReturn orderReturn = new Gson().fromJson(response,ApiOrderReturn.class);
                    // On success the list reloads from page 1 in replace mode so the cancelled
                    // order shows its new state. The dialog is shown again because no refresh
                    // header is being pulled.
                    if(orderReturn.getCode() == SystemDefinition.SUCCESS){
                        toastShort("取消订单成功");
                        isLoadMore = false;
                        currentPage = 1;
                        LoadingDialogUtils.getInstance(ExamInformationActivity.this).show();
                        getOrderList();
                    }else{
                        toastShort(orderReturn.getMessage());
                        if(orderReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN){
                            goToActivity(LoginActivity.class);
                            SharedPreferenceUtils.getInstance().putUserId("");
                            SharedPreferenceUtils.getInstance().putLoginStatus(false);
                            finish();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 去支付
     * @param fOrderId
     */
    private void goToPayByFOrderId(Long fOrderId){
        LoadingDialogUtils.getInstance(ExamInformationActivity.this).show();
        // Fetches the order for this parent id. PayActivity receives what the server returns, not
        // a row from the list.
        OkHttpUtils.get().tag(this)
                .url(NetworkConfig.GO_TO_PAY)
                .addParams("fOrderId",fOrderId+"")
                .headers(CommonUtils.headerMap())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogUtils.getInstance(ExamInformationActivity.this).cancel();
                toastShort("获取订单信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LoadingDialogUtils.getInstance(ExamInformationActivity.this).cancel();
                    ApiOrderReturn orderReturn = new Gson().fromJson(response,ApiOrderReturn.class);
                    if(orderReturn.getCode() == SystemDefinition.SUCCESS){
                        // The result is passed as a Serializable under "orderInfo" through
                        // setBundle, before PayActivity starts for PAY_REQUEST_CODE.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderInfo",orderReturn.getResult());
                        setBundle(bundle);
                        goToActivityForResult(PayActivity.class, Constant.PAY_REQUEST_CODE);
                    }else{
                        toastShort(orderReturn.getMessage());
                        if(orderReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN){
                            goToActivity(LoginActivity.class);
                            SharedPreferenceUtils.getInstance().putUserId("");
                            SharedPreferenceUtils.getInstance().putLoginStatus(false);
                            finish();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新数据
     * @param orderInfoList
     */
    private void updateData(List<OrderInfo> orderInfoList){
        // Does not clear the map itself; the caller does that for refreshes. On load-more, a row
        // whose getfOrderId already has a group is added to that group, so a parent order split
        // across pages stays together.
        for (OrderInfo orderInfo:orderInfoList ) {
            if(orderInfoMap.containsKey(orderInfo.getfOrderId())){
                orderInfoMap.get(orderInfo.getfOrderId()).add(orderInfo);
            }else{
                List<OrderInfo> orderInfos = new ArrayList<>();
                orderInfos.add(orderInfo);
                orderInfoMap.put(orderInfo.getfOrderId(),orderInfos);
            }
        }
        // Passes the whole map to the adapter after every page, not only the new rows.
        parentInfoAdapter.setData(orderInfoMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code and the result code match the pay constants. Any
        // other return from PayActivity leaves the list unchanged.
        if(resultCode == Constant.PAY_RESULT_CODE && requestCode == Constant.PAY_REQUEST_CODE) {
            currentPage = 1;
            isLoadMore = false;
            getOrderList();
        }
    }


    public class ClickEvent{
        public void handleClick(View view){
        }
    }

}
