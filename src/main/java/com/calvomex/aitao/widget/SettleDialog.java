/*
 * A dialog that lets the current user request a withdrawal of their rebate balance. onCreate
 * inflates and binds the layout, shows the balance from the shared App user, and wires a
 * description link and a submit button. settle validates the amount and phone fields, turns a
 * Settle object into JSON and posts it on a new thread, then handles the reply on the main thread.
 * On a 200 reply, updateRebate subtracts the amount from the shared user's rebate string before
 * the dialog closes.
 */
package com.calvomex.aitao.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.bean.Settle;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.databinding.DialogSettleBinding;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.ui.SettleDescActivity;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettleDialog extends Dialog {

    private DialogSettleBinding mDataBinding;
    /**
     * Formats the request's startTime from the device clock in the default time zone.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private User mUser;

    public SettleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_settle, null);
        setContentView(root);
        // The balance label is filled once from this value and is not refreshed while the dialog
        // stays open.
        mUser = App.getInstance().user;
        mDataBinding = DataBindingUtil.bind(root);
        mDataBinding.settlable.setText("可提现 " + mUser.rebate);
        mDataBinding.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SettleDescActivity.class);
                // Needed because getContext() may not be an Activity, and starting an activity
                // from a non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });

        mDataBinding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
    }

    private void settle() {
        if (validData()) {
            // validData has already parsed this same text, so this parse cannot throw here.
            int money = Integer.parseInt(mDataBinding.settleMoney.getText().toString());
            final Settle settle = new Settle();
            settle.deviceId = CommonUtils.getDeviceId();
            settle.money = money;
            settle.startTime = mFormat.format(new Date());
            settle.tell = mDataBinding.settleTell.getText().toString();
            settle.uid = App.getInstance().user.uid;

            String json = JSON.toJSONString(settle);
            NetService.getInstance().getBaseService()
                    .settle(json)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response<String>>() {
                        @Override
                        public void call(Response<String> response) {
                            // Any non-200 code shows the server's message and leaves the dialog
                            // open so the user can retry.
                            if (response.code != 200) {
                                ToastUtils.toast(response.msg);
                            } else {
                                ToastUtils.toast("申请提现成功，正在人工审核中~");
                                // Adjusts the cached balance locally instead of fetching it again.
                                updateRebate(settle.money);
                                dismiss();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Network and conversion errors end here; the dialog stays open.
                            throwable.printStackTrace();
                            ToastUtils.toast("申请提现失败，请重试");
                        }
                    });
        }
    }

    private void updateRebate(int money){
        // rebate is a decimal string, e.g. "100.50" minus 40 gives 60.5001, stored as "60.50".
        float rebate = Float.parseFloat(App.getInstance().user.rebate);
        // small offset against float rounding before formatting to two decimals
        rebate = rebate - money + 0.0001f;
        App.getInstance().user.rebate = String.format("%.2f",rebate);
        App.getInstance().mHasSynInfo.set(true);
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false. For example, "30"
     * fails the multiple-of-20 test, "abc" and an amount too large for an int fail the parse, and
     * "40" passes.
     */
    private boolean validData() {
        String money = mDataBinding.settleMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.toast("请输入提现金额");
            return false;
        } else {
            if (money.contains(".")) {
                ToastUtils.toast("提现金额只能为整数哦");
                return false;
            }
            int settle = 0;
            try {
                settle = Integer.parseInt(money);
            } catch (Exception e) {
                ToastUtils.toast("输入的提现金额有误，请输入整数金额");
                return false;
            }
            if (settle % 20 != 0) {
                ToastUtils.toast("提现金额只能是20的整数倍哦");
                return false;
            } else {
                // Zero and negative multiples of 20 pass the multiple-of-20 test, so they need
                // this separate check.
                if (settle <= 0) {
                    ToastUtils.toast("提现金额必须大于20元哦");
                    return false;
                }
            }
        }

        // Only emptiness is checked; the number's format is not validated.
        String tell = mDataBinding.settleTell.getText().toString();
        if (TextUtils.isEmpty(tell)) {
            ToastUtils.toast("请输入提现预留手机号码");
            return false;
        }
        return true;
    }
}
