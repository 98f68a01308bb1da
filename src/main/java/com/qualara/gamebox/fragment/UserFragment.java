/*
 * Shows the user's profile page and routes its buttons to the matching screens. onStart and
 * onResume keep the binding's UserInfo non-null, fetching fresh profile data on every resume while
 * logged in and resetting to an empty UserInfo otherwise. A sticky EventBus subscription copies
 * the message read flag onto the bound data, and each profile refresh carries that flag over so a
 * fetch does not drop it. onClick sends logged-out users to login for every tap and otherwise
 * opens the screen tied to the tapped view's id.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.view.View;

import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.FragmentUserBinding;
import com.qualara.gamebox.domain.MessageReadBean;
import com.qualara.gamebox.domain.UserInfo;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.AccountRecycleActivity;
import com.qualara.gamebox.ui.Activity_flzy;
import com.qualara.gamebox.ui.BillActivity;
import com.qualara.gamebox.ui.CoinTreasureHuntActivity;
import com.qualara.gamebox.ui.ComplaintActivity;
import com.qualara.gamebox.ui.DealActivity;
import com.qualara.gamebox.ui.EventActivity;
import com.qualara.gamebox.ui.GameDownloadActivity;
import com.qualara.gamebox.ui.GoldActivity;
import com.qualara.gamebox.ui.InviteActivity;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.ui.ExchangeActivity;
import com.qualara.gamebox.ui.MessageActivity;
import com.qualara.gamebox.ui.MyCouponRecordActivity;
import com.qualara.gamebox.ui.MyGameActivity;
import com.qualara.gamebox.ui.MyGiftActivity;
import com.qualara.gamebox.ui.PtbActivity;
import com.qualara.gamebox.ui.RebateActivity;
import com.qualara.gamebox.ui.SafeActivity;
import com.qualara.gamebox.ui.ServiceActivity;
import com.qualara.gamebox.ui.SettingActivity;
import com.qualara.gamebox.ui.TaskActivity;
import com.qualara.gamebox.ui.TaskTryActivity;
import com.qualara.gamebox.ui.VIPActivity;
import com.qualara.gamebox.ui.post.FansFastActivity;
import com.qualara.gamebox.ui.post.MyResult;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseDataBindingFragment<FragmentUserBinding> implements View.OnClickListener {
    @Override
    public void onStart() {
        super.onStart();
        // Guarantees bound data before any callback reads it, since getMessage and the profile
        // response both call methods on mBinding.getData().
        if (mBinding.getData() == null) mBinding.setData(new UserInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to a blank UserInfo when logged out clears whatever a previous session
        // displayed, including its read flag.
        if (MyApplication.isLogined) getData();
        else mBinding.setData(new UserInfo());
    }

    @Override
    protected void init() {
        setViewFitsSystemWindows(mBinding.ivSetting);
        // Registering here delivers any sticky MessageReadBean already posted, so getMessage can
        // run right after registration.
        EventBus.getDefault().register(this);
        mBinding.setListener(this);
    }

    /**
     * Sticky with MAIN mode, so the last posted read state is applied on the UI thread even if it
     * was posted before this fragment registered; it is dropped when no data is bound yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(MessageReadBean bean) {
        if (mBinding.getData() != null)
            mBinding.getData().setRead(bean.isRead());
    }

    private void getData() {
        // Repeats the login check from onResume, so a logged-out caller never issues the request.
        if (!MyApplication.isLogined) return;
        NetWork.getInstance().getMyInfo(new OkHttpClientManager.ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("我的：" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MyResult response) {
                if (response != null && response.getC() != null) {
                    // Copies the current read flag into the new object before binding it, because
                    // the server result replaces the whole UserInfo and would otherwise lose the
                    // flag set by getMessage.
                    response.getC().setRead(mBinding.getData().isRead());
                    mBinding.setData(response.getC());
                    // Read from the just-bound data, so the stored user info matches what this
                    // page now shows.
                    MyApplication.setUserData(mBinding.getData().getUinfo());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every tap while logged out, on any view, goes to the login screen instead of its target.
        if (!MyApplication.isLogined) Util.skip(v.getContext(), LoginActivity.class);
        else {
            switch (v.getId()) {
                case R.id.iv_setting:// 设置
                    Util.skip(v.getContext(), SettingActivity.class);
                    break;
                case R.id.iv_vip:// 充值
                    Util.skip(v.getContext(), VIPActivity.class);
                    break;
                case R.id.iv_message:// 消息
                    // A sticky String event is posted before opening the message screen, so a
                    // String subscriber registered later still receives it.
                    EventBus.getDefault().postSticky("0");
                    Util.skip(v.getContext(), MessageActivity.class);
                    break;
                case R.id.cv_user:// 个人信息
                // Falls through: the user card and the safety button both open SafeActivity.
                case R.id.btn_safety:// 安全中心
                    Util.skip(v.getContext(), SafeActivity.class);
                    break;
                case R.id.ll_game:// 我的游戏
                    Util.skip(v.getContext(), MyGameActivity.class);
                    break;
                case R.id.ll_rebate:// 折扣币
                    Util.skip(v.getContext(), RebateActivity.class);
                    break;
                case R.id.cl_gold:// 上半部分
                    Util.skip(v.getContext(), GoldActivity.class);
                    break;
                case R.id.btn_trade:// 交易
                    Util.skip(v.getContext(), DealActivity.class);
                    break;
                case R.id.cl_ptb:// 平台币兑换
                    Util.skip(v.getContext(), PtbActivity.class);
                    break;
                case R.id.btn_mall:// 平台商城
                    Util.skip(v.getContext(), ExchangeActivity.class);
                    break;
                case R.id.btn_transfer:// 分流转移
                    Util.skip(v.getContext(), Activity_flzy.class);
                    break;
                case R.id.ll_task:// 连续任务
                    Util.skip(v.getContext(), TaskActivity.class);
                    break;
                case R.id.btn_task_try:// 试玩
                    Util.skip(v.getContext(), TaskTryActivity.class);
                    break;
                case R.id.btn_invite:// 邀请
                    Util.skip(v.getContext(), InviteActivity.class);
                    break;
                case R.id.tv_fans://粉丝
                    Util.skip(v.getContext(), FansFastActivity.class);
                    break;
                case R.id.tv_care://我的关注
                    // Same screen as the fans entry, but with a type extra of TYPE_CARE; the fans
                    // entry passes no extra.
                    Intent intent = new Intent(v.getContext(), FansFastActivity.class);
                    intent.putExtra("type", FansFastActivity.TYPE_CARE);
                    v.getContext().startActivity(intent);
                    break;
                case R.id.btn_recycle:// 账号回收
                    Util.skip(v.getContext(), AccountRecycleActivity.class);
                    break;
                case R.id.btn_coupon:// 礼券
                    Util.skip(v.getContext(), MyCouponRecordActivity.class);
                    break;
                case R.id.btn_service:// 客服
                    Util.skip(v.getContext(), ServiceActivity.class);
                    break;
                case R.id.btn_download:// 下载
                    Util.skip(v.getContext(), GameDownloadActivity.class);
                    break;
                case R.id.btn_problem:// 投诉建议
                    Util.skip(v.getContext(), ComplaintActivity.class);
                    break;
                case R.id.btn_bills:// 账单
                    Util.skip(v.getContext(), BillActivity.class);
                    break;
                case R.id.btn_gift:// 礼包记录
                    Util.skip(v.getContext(), MyGiftActivity.class);
                    break;
                case R.id.btn_activity:// 活动
                    Util.skip(v.getContext(), EventActivity.class);
                    break;
                case R.id.btn_lottery://抽奖
                    // Unlike the other cases, this uses skipWithLogin with the host activity
                    // rather than the view's context.
                    Util.skipWithLogin(getAttachActivity(), CoinTreasureHuntActivity.class);
                    break;
                // Ids not listed here do nothing.
                default:
                    break;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

}
