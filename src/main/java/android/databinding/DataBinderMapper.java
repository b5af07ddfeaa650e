/*
 * Maps this app's data-binding identifiers to one another: a layout resource id to a new binding
 * object for a view, a layout tag string to its layout id, and a binding id number to its name.
 * getLayoutId produces the layout id that the view overload of getDataBinder switches on. Both use
 * 0 or null to mean "not found" rather than throwing, so callers must check results. The class
 * holds no instance state, and the lookup array is static.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Each known layout id is sent to the static bind method of its own binding class, which
   * receives the given view and component. Any other id gets null, including the 0 that
   * getLayoutId returns for an unknown tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
        case  com.calvomex.aitao.R.layout.activity_main:
          return com.calvomex.aitao.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.activity_rebate:
          return com.calvomex.aitao.databinding.ActivityRebateBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.activity_recommend:
          return com.calvomex.aitao.databinding.ActivityRecommendBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.activity_settle:
          return com.calvomex.aitao.databinding.ActivitySettleBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.activity_settle_desc:
          return com.calvomex.aitao.databinding.ActivitySettleDescBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.activity_shop:
          return com.calvomex.aitao.databinding.ActivityShopBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.activity_title:
          return com.calvomex.aitao.databinding.ActivityTitleBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.dialog_recommend:
          return com.calvomex.aitao.databinding.DialogRecommendBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.dialog_settle:
          return com.calvomex.aitao.databinding.DialogSettleBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.fragment_rebate:
          return com.calvomex.aitao.databinding.FragmentRebateBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.fragment_tab_main:
          return com.calvomex.aitao.databinding.FragmentTabMainBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.fragment_usercenter:
          return com.calvomex.aitao.databinding.FragmentUsercenterBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.indicator_layout:
          return com.calvomex.aitao.databinding.IndicatorLayoutBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_coupon:
          return com.calvomex.aitao.databinding.ItemCouponBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_main_banner:
          return com.calvomex.aitao.databinding.ItemMainBannerBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_main_feature:
          return com.calvomex.aitao.databinding.ItemMainFeatureBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_main_recommend:
          return com.calvomex.aitao.databinding.ItemMainRecommendBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_rebate:
          return com.calvomex.aitao.databinding.ItemRebateBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_recommend_header:
          return com.calvomex.aitao.databinding.ItemRecommendHeaderBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_settle:
          return com.calvomex.aitao.databinding.ItemSettleBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.item_shop:
          return com.calvomex.aitao.databinding.ItemShopBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.person_center_halfdown:
          return com.calvomex.aitao.databinding.PersonCenterHalfdownBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.person_center_halftop:
          return com.calvomex.aitao.databinding.PersonCenterHalftopBinding.bind(view, bindingComponent);
        case  com.calvomex.aitao.R.layout.product_item:
          return com.calvomex.aitao.databinding.ProductItemBinding.bind(view, bindingComponent);
    }
    // Reached for any layout id missing from the cases above, so a newly added layout returns null
    // until a case is added for it.
    return null;
  }
  /**
   * Returns null for every input, so none of these layouts can be bound from an array of root
   * views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Tags take the form "layout/<layout name>_0". A null tag returns 0 before hashCode is called,
   * which avoids a NullPointerException.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hash switch only narrows the candidates, and the equals check in each case confirms the
    // match. A different string that lands on a case's hash fails equals, breaks out, and gets 0.
    // For example, "layout/item_shop_0" resolves to the item_shop layout, while
    // "layout/item_shop_1" matches no case's equals check and returns 0.
    switch(tag.hashCode()) {
      case 2000432764: {
        if(tag.equals("layout/item_main_banner_0")) {
          return  com.calvomex.aitao.R.layout.item_main_banner;
        }
        break;
      }
      case 1004838851: {
        if(tag.equals("layout/item_settle_0")) {
          return  com.calvomex.aitao.R.layout.item_settle;
        }
        break;
      }
      case -1945190802: {
        if(tag.equals("layout/dialog_settle_0")) {
          return  com.calvomex.aitao.R.layout.dialog_settle;
        }
        break;
      }
      case -1135757720: {
        if(tag.equals("layout/item_main_feature_0")) {
          return  com.calvomex.aitao.R.layout.item_main_feature;
        }
        break;
      }
      case 1439732427: {
        if(tag.equals("layout/activity_settle_desc_0")) {
          return  com.calvomex.aitao.R.layout.activity_settle_desc;
        }
        break;
      }
      case 1273144942: {
        if(tag.equals("layout/item_main_recommend_0")) {
          return  com.calvomex.aitao.R.layout.item_main_recommend;
        }
        break;
      }
      case 1554753026: {
        if(tag.equals("layout/activity_recommend_0")) {
          return  com.calvomex.aitao.R.layout.activity_recommend;
        }
        break;
      }
      case -1754729477: {
        if(tag.equals("layout/fragment_usercenter_0")) {
          return  com.calvomex.aitao.R.layout.fragment_usercenter;
        }
        break;
      }
      case -1627751905: {
        if(tag.equals("layout/activity_rebate_0")) {
          return  com.calvomex.aitao.R.layout.activity_rebate;
        }
        break;
      }
      case -802658354: {
        if(tag.equals("layout/person_center_halftop_0")) {
          return  com.calvomex.aitao.R.layout.person_center_halftop;
        }
        break;
      }
      case -1886825698: {
        if(tag.equals("layout/activity_title_0")) {
          return  com.calvomex.aitao.R.layout.activity_title;
        }
        break;
      }
      case 1195180542: {
        if(tag.equals("layout/fragment_tab_main_0")) {
          return  com.calvomex.aitao.R.layout.fragment_tab_main;
        }
        break;
      }
      case 144912601: {
        if(tag.equals("layout/product_item_0")) {
          return  com.calvomex.aitao.R.layout.product_item;
        }
        break;
      }
      case 602173298: {
        if(tag.equals("layout/activity_shop_0")) {
          return  com.calvomex.aitao.R.layout.activity_shop;
        }
        break;
      }
      case 429552843: {
        if(tag.equals("layout/person_center_halfdown_0")) {
          return  com.calvomex.aitao.R.layout.person_center_halfdown;
        }
        break;
      }
      case 916857854: {
        if(tag.equals("layout/fragment_rebate_0")) {
          return  com.calvomex.aitao.R.layout.fragment_rebate;
        }
        break;
      }
      case 647691719: {
        if(tag.equals("layout/activity_settle_0")) {
          return  com.calvomex.aitao.R.layout.activity_settle;
        }
        break;
      }
      case 1722965992: {
        if(tag.equals("layout/item_recommend_header_0")) {
          return  com.calvomex.aitao.R.layout.item_recommend_header;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  com.calvomex.aitao.R.layout.activity_main;
        }
        break;
      }
      case 1978388475: {
        if(tag.equals("layout/dialog_recommend_0")) {
          return  com.calvomex.aitao.R.layout.dialog_recommend;
        }
        break;
      }
      case -1511261296: {
        if(tag.equals("layout/indicator_layout_0")) {
          return  com.calvomex.aitao.R.layout.indicator_layout;
        }
        break;
      }
      case -1270604773: {
        if(tag.equals("layout/item_rebate_0")) {
          return  com.calvomex.aitao.R.layout.item_rebate;
        }
        break;
      }
      case -1310302098: {
        if(tag.equals("layout/item_shop_0")) {
          return  com.calvomex.aitao.R.layout.item_shop;
        }
        break;
      }
      case -800187426: {
        if(tag.equals("layout/item_coupon_0")) {
          return  com.calvomex.aitao.R.layout.item_coupon;
        }
        break;
      }
    }
    // 0 means the tag is unknown. Passing this value on to getDataBinder makes it return null.
    return 0;
  }
  /**
   * Valid ids run from 0 to sKeys.length - 1. The array has one entry, so id 0 gives "_all", and
   * ids such as -1 or 1 fail the range check and give null instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A nested holder, so Java builds the names array only when convertBrIdToString first touches
   * it. Each array index is a binding id, and the element is that id's name.
   */
  private static class InnerBrLookup {
    /**
     * The array is a non-final static, so any write to it changes what every later lookup returns.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
