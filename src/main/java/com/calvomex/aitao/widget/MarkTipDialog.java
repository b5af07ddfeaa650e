/*
 * Rating prompt with two buttons: declining resets the cached openTimes counter to 0, and
 * accepting calls CommonUtils.mark and caches hasMark as true. The dialog is built on the first
 * showDialog call and reused after that, so later calls ignore their context argument.
 */
package com.calvomex.aitao.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.calvomex.aitao.utils.Cache;
import com.calvomex.aitao.utils.CommonUtils;

/**
 * <p>自定义App打分的Dialog</p>
 *
 */
public class MarkTipDialog{

    private AlertDialog mDialog = null;

    private void createDialog(Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("给我们打分");
        builder.setMessage("亲，喜欢我们就给我们打分吧,记得满分哦，据说打分的人都长得很好看~");
        builder.setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog();
                Cache.put("openTimes", 0);
            }
        });

        builder.setPositiveButton("我要评分", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.mark();
                Cache.put("hasMark", true);
                dismissDialog();

            }
        });

        mDialog = builder.create();
    }

    public void showDialog(Context context){
        // The dialog is built once with the first caller's context; calling dismissDialog before
        // that does nothing.
        if(mDialog == null){
            createDialog(context);
        }
        mDialog.show();
    }

    public void dismissDialog(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

}
