/*
 * Collects static helpers used across the app: screen and unit conversion, date text, device and
 * channel identity, input checks, parsing of shared product text, and MD5 hashing. Item and shop
 * pages are opened through the Alibaba trade SDK, with Umeng events logged, and the feedback and
 * market screens are opened here too. The device id, the channel and the MD5 digest are kept in
 * static fields after first use, so later calls skip the lookup. Several helpers reach the
 * application context through App.getInstance(), so the App instance must exist before they run.
 */
package com.calvomex.aitao.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.ui.App;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommonUtils {
    /**
     * Milliseconds in one day: 86,400,000.
     */
    private static final int DAY = 1000 * 60 * 60 * 24;
    private static List<Product> mFavProducts = new ArrayList<>();
    private static String mDeviceId;
    private static String mChannel;
    private static MessageDigest mDigest = null;

    /**
     * True only when time parses as epoch milliseconds less than one day before now. For example,
     * a value one hour old gives a difference of 3,600,000, which is below DAY. A value later than
     * now also counts, and null or unparseable text gives false.
     */
    public static boolean isNews(String time) {
        try {
            long lTime = Long.parseLong(time);
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lTime) < DAY) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Width and height in pixels, taken from the resources' current display metrics.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new Point(screenWidth, screenHeight);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr() {
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        String time = df.format(new Date(System.currentTimeMillis())) + "  ";
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case Calendar.MONDAY:
                time += "星期一";
                break;
            case Calendar.TUESDAY:
                time += "星期二";
                break;
            case Calendar.WEDNESDAY:
                time += "星期三";
                break;
            case Calendar.THURSDAY:
                time += "星期四";
                break;
            case Calendar.FRIDAY:
                time += "星期五";
                break;
            case Calendar.SATURDAY:
                time += "星期六";
                break;
            case Calendar.SUNDAY:
                time += "星期天";
                break;
        }
        return time;
    }

    /**
     * Treats null and zero-size lists alike as empty.
     */
    public static boolean isEmptyList(List<?> datas) {
        return datas == null || datas.size() == 0;
    }

    /**
     * Synchronized so that concurrent first calls cannot each derive and store a different id. It
     * looks in memory first, then in the "deviceId" preferences file, and only then derives a new
     * id.
     */
    public static synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(mDeviceId)) return mDeviceId;
        final Context context = App.getInstance();
        SharedPreferences preferences = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        if (!TextUtils.isEmpty(deviceId)) {
            mDeviceId = deviceId;
            return mDeviceId;
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // On no ANDROID_ID or that one fixed value, fall back to the telephony device id, or
            // to a random UUID when that is null.
            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                // nameUUIDFromBytes gives the same UUID for the same ANDROID_ID, so the id stays
                // stable even without the stored copy.
                mDeviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } else {
                final String telephonyDeviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                // A random UUID differs on each derivation; it stays fixed only because it is
                // committed below.
                mDeviceId = telephonyDeviceId != null ? UUID.nameUUIDFromBytes(telephonyDeviceId.getBytes("utf8")).toString() : UUID.randomUUID().toString();
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // commit writes synchronously, so the id is on disk before it is returned and stays the
        // same across restarts.
        preferences.edit().putString("deviceId", mDeviceId).commit();
        return mDeviceId;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds positive
        // results to the nearest pixel: 16 dp at density 2.75 gives 44.5, returned as 44.
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hideSoftKeyboard(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Compares the package of the top activity in the most recent task with this app's package. It
     * returns true only when another app is on top, and false when no task is returned.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkMobile(String str) {
        // Pattern.matches requires the whole string to match: an optional + with digits, then 1,
        // then one of 3, 4, 5 or 8, then nine more digits. So 13000000000 and +8613000000000 pass,
        // while 17000000000 fails.
        String regex = "(\\+\\d+)?1[3458]\\d{9}$";
        return Pattern.matches(regex, str);
    }

    public static long parsePid(String content) {
        // Takes the text between the first [ and the last ]. With no ], the substring call throws
        // to the caller.
        String pid = content.substring(content.indexOf("[") + 1, content.lastIndexOf("]"));
        StringBuilder sb = new StringBuilder();
        String temp;
        int len = pid.length();
        // each hex digit is shifted by 5 and the digits are stored in reverse order
        for (int i = 1; i <= len; i++) {
            temp = pid.substring(i - 1, i);
            try {
                // Characters that are not hex digits fail to parse and are skipped. For [a86], a
                // gives 5, 8 gives 3 and 6 gives 1, so the builder holds 531 and becomes 135 after
                // reversing.
                sb.append(Integer.parseInt(temp, 16) - 5);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        sb.reverse();
        String pidStr = sb.toString();
        long pidResult = -1;
        try {
            // An empty or too-long digit string fails to parse and leaves the result at -1.
            pidResult = Long.parseLong(pidStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pidResult;
    }

    public static String parseTitle(String content) {
        String title = "";
        try {
            // A missing 【 makes the title start at the beginning of the text. A missing [ or
            // brackets in the wrong order make substring throw, which returns the empty title.
            title = content.substring(content.indexOf("【") + 1, content.lastIndexOf("["));
        } catch (Exception e) {
        }
        return title;
    }

    public static String getChannel() {
        // The channel is cached only on success, so a failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(mChannel)) return mChannel;
        Context context = App.getInstance();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the UMENG_CHANNEL meta-data value; a missing key throws on toString, and the
            // method then returns the empty string.
            mChannel = appInfo.metaData.get("UMENG_CHANNEL").toString();
            return mChannel;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void openDetail(final Activity activity, String detailUrl) {
        // Strings that do not start with http are treated as item ids, which are also recorded on
        // the server; all others open as plain URLs. A null string throws here.
        if (!detailUrl.startsWith("http")) {
            openById(activity, detailUrl);
        } else {
            openByUrl(activity, detailUrl);
        }
    }

    public static void openShop(final Activity activity, String shopUrl) {
        // The event name includes the shop URL, so each shop is counted as its own event.
        MobclickAgent.onEvent(activity, "shop_" + shopUrl);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
        AlibcBasePage basePage = new AlibcShopPage(shopUrl);
        // The callbacks only show a toast and log pay_success or pay_failed; the failure code and
        // message are not used.
        AlibcTrade.show(activity, basePage, showParams, alibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                ToastUtils.toast("支付成功");
                MobclickAgent.onEvent(activity, "pay_success");
            }

            @Override
            public void onFailure(int i, String s) {
                MobclickAgent.onEvent(activity, "pay_failed");
            }
        });
    }

    private static void openByUrl(final Activity activity, String url) {
        MobclickAgent.onEvent(activity, "detail");
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
        AlibcBasePage basePage = new AlibcPage(url);
        AlibcTrade.show(activity, basePage, showParams, alibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                ToastUtils.toast("支付成功");
                MobclickAgent.onEvent(activity, "pay_success");
            }

            @Override
            public void onFailure(int i, String s) {
                MobclickAgent.onEvent(activity, "pay_failed");
            }
        });
    }

    private static void openById(final Activity activity, String pid) {
        // The id is recorded before the page opens, and it stays recorded even when opening the
        // page then throws.
        record(pid);
        try {
            MobclickAgent.onEvent(activity, "detail");
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
            AlibcBasePage basePage = new AlibcDetailPage(pid);
            AlibcTrade.show(activity, basePage, showParams, alibcTaokeParams, null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    ToastUtils.toast("支付成功");
                    MobclickAgent.onEvent(activity, "pay_success");
                }

                @Override
                public void onFailure(int i, String s) {
                    MobclickAgent.onEvent(activity, "pay_failed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void record(String pid) {
        // Runs the request on a new thread and observes it on the main thread; the response is
        // ignored.
        NetService.getInstance().getCouponService().recordProduct(pid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse>() {
                    @Override
                    public void call(CustomResponse response) {
                    }
                });

    }

    /**
     * Sets the feedback screen's theme color, title, contact setting and extra info, then opens
     * the screen from the application context.
     */
    public static void feedback() {
        Map<String, String> uiCustomInfo = new HashMap<>();
        uiCustomInfo.put("themeColor", "#FF004E");
        uiCustomInfo.put("pageTitle", "意见反馈");
        FeedbackAPI.setUICustomInfo(uiCustomInfo);
        FeedbackAPI.setCustomContact("", true);

        JSONObject extInfo = new JSONObject();
        try {
            // A JSON error here is swallowed, so the extra info may be sent with fewer fields.
            extInfo.put("deviceId", CommonUtils.getDeviceId());
            extInfo.put("version", "4.9");
        } catch (Exception e) {
        }
        FeedbackAPI.setAppExtInfo(extInfo);

        FeedbackAPI.openFeedbackActivity(App.getInstance());
    }

    /**
     * Uses the same density rounding as dip2px.
     */
    public static int dp2px(float dpValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Opens this app's page in the app market
     */
    public static void mark() {
        Uri uri = Uri.parse("market://details?id=" + App.getInstance().getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // This flag is needed because the activity is started from the application context, which
        // has no task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(i);
    }

    public static String getMD5(String string) {
        String result = null;
        try {
            // The digest is created once and reused. digest() resets it, so each call hashes only
            // its own input.
            if (mDigest == null) {
                mDigest = MessageDigest.getInstance("MD5");
            }

            // getBytes uses the platform default charset.
            mDigest.update(string.getBytes());
            // Padded to 32 hex digits, so a digest that starts with zeros keeps them.
            result = String.format("%032x", new BigInteger(1, mDigest.digest()));
        } catch (Exception e) {
            // On any failure, including a null input, the result stays null.
            System.out.println("MD5异常：" + string);
        }

        return result;
    }
}
