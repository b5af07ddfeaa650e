/*
 * Title-less dialog where the user enters a friend's recommend code. A click on the bound view
 * checks the text locally, then posts the current user's uid and the code as a JSON string through
 * NetService. The request runs on a new thread, and its results are handled on the main thread. A
 * 200 response dismisses the dialog, while known error codes show a toast and keep it open.
 */
package com.calvomex.aitao.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Response;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.databinding.DialogRecommendBinding;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.utils.ToastUtils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <p>填写推荐码的页面</p>
 * 
 */
public class RecommendDialog extends Dialog{



    private User mUser;
    private DialogRecommendBinding mDataBinding;
    private SimpleDateFormat mFormat;

    public RecommendDialog(Context context) {
        super(context);
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recommend, null);
        setContentView(root);

        // Captured once in onCreate; checkRecommendCode uses it to reject the user's own code.
        mUser = App.getInstance().user;
        // Binding the already inflated root gives typed access to the view and recommendCode
        // fields.
        mDataBinding = DataBindingUtil.bind(root);
        mDataBinding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadRecommendCode();
            }
        });

    }

    private void uploadRecommendCode(){

        // Nothing is sent unless the local check passes, and each failure has already shown its
        // own toast.
        if(checkRecommendCode()){
            try {
                // The uid is read from the current App user at submit time, which may differ from
                // the mUser captured in onCreate.
                User user = App.getInstance().user;
                String recommendCode = mDataBinding.recommendCode.getText().toString();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", user.uid);
                jsonObject.put("recommendCode", recommendCode);
                NetService.getInstance().getBaseService().uploadRecommendCode(jsonObject.toString())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Response<String>>() {
                            @Override
                            public void call(Response<String> response) {
                                // Codes 40002 to 40004 each map to their own toast; any other code
                                // shows nothing and leaves the dialog open for another try.
                                if(response.code == 200){
                                    ToastUtils.toast("推荐成功");
                                    dismiss();
                                }else if(response.code == 40002){
                                    ToastUtils.toast("用户不存在，请联系管理员");
                                }else if(response.code == 40003){
                                    ToastUtils.toast("您已经填写过推荐人，如需修改请联系管理员");
                                }else if(response.code == 40004){
                                    ToastUtils.toast("不能自己推荐自己哦");
                                }

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors from the request stream end up here and leave the dialog
                                // open, so the user can try again.
                                throwable.printStackTrace();
                                ToastUtils.toast("上传推荐码失败，请重试");
                            }
                        });
            } catch (Exception e) {
                // An exception while building the body is only logged, and no request is made.
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks in order that the code is non-empty, exactly six characters long, and not the user's
     * own code. For example, a five-character entry such as ABC12 fails the length check and
     * returns false.
     */
    private boolean checkRecommendCode(){
        String recommendCode = mDataBinding.recommendCode.getText().toString();
        boolean valid = false;
        if(TextUtils.isEmpty(recommendCode)){
            ToastUtils.toast("请填写好友的推荐码");
        }else if(recommendCode.length() != 6){
            ToastUtils.toast("推荐码长度不合法");
        }else if(recommendCode.equals(mUser.recommendCode)){
            ToastUtils.toast("不能推荐自己哦");
        }else{
            valid = true;
        }
        return valid;
    }
}
