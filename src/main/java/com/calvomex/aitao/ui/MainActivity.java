/*
 * Hosts the five bottom tabs, swapping a fragment into content_container whenever the RadioGroup
 * selection changes and recoloring the tab icons and text. Two maps keyed by button id hold each
 * tab's icon pair [normal, highlighted] and its RadioButton; mLastSelectedButton and
 * mLastSelectedButtonResId track the highlighted tab, and changeIconStatus swaps the highlight
 * from it to the new one. onCreate calls initParams before initResource because initParams sets
 * the icon size that initResource and setDefaultSelect draw with. The activity also forwards a
 * "product" extra to the detail screen, exits on a second back press within two seconds, counts
 * openings to show a rating dialog, and passes activity results to UMShareAPI.
 */
package com.calvomex.aitao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvomex.aitao.R;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.databinding.ActivityMainBinding;
import com.calvomex.aitao.ui.fragment.BoutiqueFragment;
import com.calvomex.aitao.ui.fragment.CategoryFragment;
import com.calvomex.aitao.ui.fragment.MainFragment;
import com.calvomex.aitao.ui.fragment.TabCouponFragment;
import com.calvomex.aitao.ui.fragment.UserCenterFragment;
import com.calvomex.aitao.utils.Cache;
import com.calvomex.aitao.utils.CommonUtils;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.widget.MarkTipDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Description :主界面,包含了五个Tab:首页,品牌特卖,优惠卷,分类,我的
 * <p/>
 */
public class MainActivity extends BaseFragmentActivity {

    /**
     * Generated binding for activity_main; gives typed access to tabbar and the views inside
     * layoutTitle.
     */
    private ActivityMainBinding mDataBinding;

    /**
     * Edge length in pixels of the square tab icons; initParams replaces 56 with 5.2% of the
     * screen width, e.g. a 1080 px wide screen gives (int) 56.16 = 56.
     */
    private int IMAGE_WIDTH = 56;

    /**
     * Tab button id to {normal, highlighted} drawable ids: index 0 is drawn for unselected tabs,
     * index 1 for the selected one.
     */
    private HashMap<Integer, int[]> mResource = new HashMap<>(3);

    /**
     * Tab button id to its RadioButton, with the same keys as mResource.
     */
    private HashMap<Integer, RadioButton> mRadioButtons = new HashMap<>(3);

    /**
     * 最近被选中的按钮
     */
    private RadioButton mLastSelectedButton;

    /**
     * Button id of mLastSelectedButton, used to find its normal icon in mResource when another tab
     * is chosen.
     */
    private int mLastSelectedButtonResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Must run before initResource so IMAGE_WIDTH holds the screen-based size when the icons
        // are drawn.
        initParams();

        initResource();

        // The listener receives the id of the newly checked RadioButton, which is also the key
        // into both maps.
        mDataBinding.tabbar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                changeTab(i);
            }
        });

        mDataBinding.layoutTitle.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ShopActivity.class);
                startActivity(intent);
            }
        });

        // The search button is made visible here; tapping it opens SearchActivity.
        mDataBinding.layoutTitle.search.setVisibility(View.VISIBLE);

        mDataBinding.layoutTitle.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        // Runs once per creation, so each start of this activity counts as one opening.
        checkMark();
    }


    /**
     * 初始化资源文件，图标，文字等
     */
    private void initResource() {
        /**首页*/
        int[] main = new int[]{R.mipmap.icon_main_normal, R.mipmap.icon_main_pressed};
        mResource.put(R.id.main, main);
        mRadioButtons.put(R.id.main, (RadioButton) findViewById(R.id.main));

        /**品牌特卖*/
        int[] coutique = new int[]{R.mipmap.tab_coutique_gray, R.mipmap.tab_coutique_pink};
        mResource.put(R.id.boutique, coutique);
        mRadioButtons.put(R.id.boutique, (RadioButton) findViewById(R.id.boutique));

        /**高额优惠卷*/
        int[] coupon = new int[]{R.mipmap.coupon_gree, R.mipmap.couponpink};
        mResource.put(R.id.coupon, coupon);
        mRadioButtons.put(R.id.coupon, (RadioButton) findViewById(R.id.coupon));

        /**分类*/
        int[] category = new int[]{R.mipmap.tab_category_normal, R.mipmap.tab_category_pressed};
        mResource.put(R.id.category, category);
        mRadioButtons.put(R.id.category, (RadioButton) findViewById(R.id.category));

        /**我的*/
        int[] user_center = new int[]{R.mipmap.tab_user_normal, R.mipmap.tab_user_pressed};
        mResource.put(R.id.user_center, user_center);
        mRadioButtons.put(R.id.user_center, (RadioButton) findViewById(R.id.user_center));

        // The main tab's fragment is shown first, and the tracking fields are set to the main
        // button so the first tab change can restore its normal icon.
        setFragmentContainerId(R.id.content_container);
        showFragmentInContainer(R.id.content_container, MainFragment.getInstance());
        mLastSelectedButton = mRadioButtons.get(R.id.main);
        mLastSelectedButton.setTextColor(getResources().getColor(R.color.main_color));
        mLastSelectedButtonResId = R.id.main;
        setDefaultSelect();
    }

    /**
     * 设置默认的选中
     */
    private void setDefaultSelect() {
        Set<Map.Entry<Integer, RadioButton>> entries = mRadioButtons.entrySet();
        int id;
        for (Map.Entry<Integer, RadioButton> entry : entries) {
            // Bounds are set explicitly because setCompoundDrawables draws each drawable with the
            // bounds it already has.
            Rect bound = new Rect(0, 0, IMAGE_WIDTH, IMAGE_WIDTH);
            // Only the main tab starts with its highlighted icon; all others get their normal one.
            if (entry.getKey() == R.id.main) {
                id = mResource.get(entry.getKey())[1];
            } else {
                id = mResource.get(entry.getKey())[0];
            }
            Drawable drawable = getResources().getDrawable(id);
            drawable.setBounds(bound);
            entry.getValue().setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * 切换Tab
     *
     * @param id
     */
    private void changeTab(int id) {
        // getFragment also logs the analytics event for the chosen tab.
        Fragment fragment = getFragment(id);
        showFragmentInContainer(R.id.content_container, fragment);
        changeIconStatus(id);
        // The title bar is hidden only on the user center tab and shown on every other tab.
        if (id == R.id.user_center) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换图标状态
     */
    private void changeIconStatus(int id) {
        RadioButton radioButton = mRadioButtons.get(id);
        // Choosing the already highlighted tab leaves icons and colors as they are.
        if (radioButton != mLastSelectedButton) {
            Rect bound = new Rect(0, 0, IMAGE_WIDTH, IMAGE_WIDTH);

            /**上次的高亮图标设置为默认的图标**/
            int resId = mResource.get(mLastSelectedButtonResId)[0];
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(bound);
            mLastSelectedButton.setCompoundDrawables(null, drawable, null, null);

            /**设置这次的图标的高亮**/
            int resId2 = mResource.get(id)[1];
            Rect bounds = new Rect(0, 0, IMAGE_WIDTH, IMAGE_WIDTH);
            Drawable drawable2 = getResources().getDrawable(resId2);
            drawable2.setBounds(bounds);
            radioButton.setCompoundDrawables(null, drawable2, null, null);
            radioButton.setTextColor(getResources().getColor(R.color.main_color));
            // The new tab gets the main color text and the previous one returns to the default
            // color.
            mLastSelectedButton.setTextColor(getResources().getColor(R.color.default_text_color));

            // Recording the new tab here lets the next change restore its normal icon.
            mLastSelectedButton = radioButton;
            mLastSelectedButtonResId = id;
        }
    }

    private void initParams() {
        int width = CommonUtils.getScreenSize(getApplicationContext()).x;

        IMAGE_WIDTH = (int) (width * 0.052f);

        App.getInstance().isStartMainActivity = true;

        // When started with a "product" extra, the detail screen for that product opens on top of
        // the main screen with FLAG_ACTIVITY_NEW_TASK.
        Product product = getIntent().getParcelableExtra("product");
        if (product != null) {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, ProductDetailActivity.class);
            Bundle data = new Bundle();
            data.putParcelable("product", product);
            intent.putExtras(data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * 获取到Id对应的Fragment
     *
     * @param id
     * @return
     */
    private Fragment getFragment(int id) {
        Fragment fragment = null;
        if (id == R.id.main) {
            MobclickAgent.onEvent(MainActivity.this, "main");
            fragment = MainFragment.getInstance();
        } else if (id == R.id.category) {
            MobclickAgent.onEvent(MainActivity.this, "category");
            fragment = CategoryFragment.getInstance();
        } else if (id == R.id.user_center) {
            MobclickAgent.onEvent(MainActivity.this, "user_center");
            fragment = UserCenterFragment.getInstance();
        } else if (id == R.id.boutique) {
            MobclickAgent.onEvent(MainActivity.this, "boutique");
            fragment = BoutiqueFragment.getInstance();
        } else if (id == R.id.coupon) {
            MobclickAgent.onEvent(MainActivity.this, "tab_coupon");
            fragment = TabCouponFragment.getInstance();
        }
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 两次点击退出
     */
    private long mExitTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            // The first back press shows a toast and stores the time; a second within 2000 ms
            // finishes and ends the process. Presses at t and t+1500 exit, while presses at t and
            // t+2500 show the toast again; returning true consumes the key.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.toast("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查是否有对我们的应用的评价
     */
    private void checkMark() {
        // No counting and no dialog when App's channels list is empty.
        if (CommonUtils.isEmptyList(App.getInstance().channels)) {
            return;
        }
        boolean hasMark = Cache.get("hasMark", false);
        int openTimes = Cache.get("openTimes", 0);
        // The count is read before it is incremented, so the 16th opening is the first that reads
        // 15 and shows the dialog; this repeats on every later opening until hasMark is true.
        Cache.put("openTimes", openTimes + 1);
        if (!hasMark && openTimes >= 15) {
            new MarkTipDialog().showDialog(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI, which needs it to finish share flows started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
