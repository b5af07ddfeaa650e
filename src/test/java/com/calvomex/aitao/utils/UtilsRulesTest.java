/*
 * Checks the app's helper classes against fixed inputs and expected outputs: CommonUtils parsing
 * of shared text, phone and freshness checks, MD5 and opening of item and shop pages; JsonUtils
 * turning Gson arrays into channels, strings and products; and Cache keeping saved addresses. The
 * private helpers build inputs (json, address) or read results (nextViewed), while launch and
 * server come from AppTestCase.
 */
package com.calvomex.aitao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.bean.Address;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.ui.AboutUsActivity;
import com.calvomex.aitao.ui.App;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtilsRulesTest extends AppTestCase {

    /**
     * Gson's getAsJsonArray throws IllegalStateException when the text is valid JSON but not an
     * array, so only array literals belong here.
     */
    private static JsonArray json(String array) {
        return new JsonParser().parse(array).getAsJsonArray();
    }

    /**
     * The detail is fixed, so two addresses built with the same name and phone are expected to
     * compare equal in the cache test.
     */
    private static Address address(String name, String phone) {
        Address address = new Address();
        address.name = name;
        address.phone = phone;
        address.detail = "杭州市西湖区1号";
        return address;
    }

    /**
     * Each call consumes one started intent from the shadow application's queue, so calls must
     * follow the opens in order; with nothing queued the intent is null and getAction fails.
     */
    private static String nextViewed() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void parsePidDecodesShiftedReversedHexAndParseTitleTakesTheBracketedText() {
        // An id comes only from the code inside square brackets, and empty brackets give -1 rather
        // than an exception.
        assertEquals(1029L, CommonUtils.parsePid("【夏季新款 长裙[e756]】"));
        assertEquals(15L, CommonUtils.parsePid("[ax6]"));
        assertEquals(-1L, CommonUtils.parsePid("[]"));
        // The title is the text after 【 up to the bracketed code, without the words around it; a
        // missing 】 or a code placed before 【 gives an empty string, not null.
        assertEquals("夏季新款 长裙", CommonUtils.parseTitle("复制【夏季新款 长裙[e756]】打开"));
        assertEquals("", CommonUtils.parseTitle("【夏季新款 长裙"));
        assertEquals("", CommonUtils.parseTitle("[e756]【夏季新款"));
    }

    @Test
    public void checkMobileAndIsNews() {
        // Eleven digits starting 138 or 159 pass, also behind +86; a 12 prefix, ten or twelve
        // digits, or a letter fail.
        assertTrue(CommonUtils.checkMobile("13812345678"));
        assertTrue(CommonUtils.checkMobile("+8615912345678"));
        assertFalse(CommonUtils.checkMobile("12812345678"));
        assertFalse(CommonUtils.checkMobile("1381234567"));
        assertFalse(CommonUtils.checkMobile("138123456789"));
        assertFalse(CommonUtils.checkMobile("1381234567a"));

        // isNews takes a millisecond timestamp as text: one minute old (60 000 ms) counts as new,
        // 24 hours plus one minute does not, and non-numeric text gives false instead of throwing.
        long now = System.currentTimeMillis();
        assertTrue(CommonUtils.isNews(String.valueOf(now - 60_000)));
        assertFalse(CommonUtils.isNews(String.valueOf(now - 86_400_000L - 60_000)));
        assertFalse(CommonUtils.isNews("昨天"));
    }

    @Test
    public void jsonUtilsParsesChannelsWithTheirCategoriesAndStringLists() {
        // A null array gives null here, whereas parseList turns null into an empty list.
        assertNull(JsonUtils.parseChannel(null));
        List<Channel> channels = JsonUtils.parseChannel(json("[{\"id\":\"0\",\"name\":\"首页\"},"
                + "{\"id\":\"2\",\"name\":\"数码\",\"mCategories\":[{\"text\":\"耳机\",\"icon\":\"/i.png\",\"cid\":\"21\"}]}]"));
        assertEquals("首页", channels.get(0).name);
        // A channel with no mCategories key still gets an empty list, never null.
        assertTrue(channels.get(0).mCategories.isEmpty());
        assertEquals("21", channels.get(1).mCategories.get(0).cid);
        // Each category takes its parent channel's id ("2"), which the category JSON does not
        // carry.
        assertEquals("2", channels.get(1).mCategories.get(0).parentId);

        assertTrue(JsonUtils.parseList(null).isEmpty());
        assertEquals(Arrays.asList("连衣裙", "夏季"), JsonUtils.parseList(json("[\"连衣裙\",\"夏季\"]")));
    }

    @Test
    public void jsonUtilsParsesProductsWithDefaultsForMissingKeys() {
        // The second object is empty, so every field of that product must keep its Java default:
        // 0, null or 0f.
        List<Product> products = JsonUtils.parseProduct(json("[{\"productId\":1001,\"productTitle\":\"长裙\","
                + "\"price\":59.9,\"promotionPrice\":47.9,\"volume\":50,\"tkUrl\":\"/item/1001\"},{}]"));
        Product full = products.get(0);
        assertEquals(1001L, full.productId);
        assertEquals("长裙", full.productTitle);
        assertEquals(47.9f, full.promotionPrice, 0f);
        assertEquals(50, full.volume);
        assertEquals("/item/1001", full.tkUrl);
        Product empty = products.get(1);
        assertEquals(0L, empty.productId);
        assertNull(empty.productTitle);
        assertNull(empty.tkUrl);
        assertEquals(0f, empty.price, 0f);
    }

    @Test
    public void cacheKeepsTheAddressListAndDeletesTheFirstEqualEntry() {
        // Clearing the key first keeps addresses saved by earlier runs out of the expected list.
        Cache.delete("addresses");
        Cache.saveAddress(address("淘淘", "13800000000"));
        Cache.saveAddress(address("小悦", "13900000000"));
        Cache.saveAddress(address("淘淘", "13800000000"));
        Cache.deleteAddress(address("淘淘", "13800000000"));
        // Saves append in order, giving 淘淘, 小悦, 淘淘; the delete removes only the first equal entry,
        // leaving 小悦 then the later 淘淘.
        assertEquals(Arrays.asList(address("小悦", "13900000000"), address("淘淘", "13800000000")), Cache.getAddresses());
    }

    @Test
    public void commonUtilsOpensDetailsAndShopsThroughTheTradePagesAndHashesMd5() {
        // An activity is launched because the opens start their intents from it.
        Activity activity = launch(AboutUsActivity.class, new Intent(App.getInstance(), AboutUsActivity.class));
        // A bare id is opened as the server's item page, while a full URL is opened unchanged.
        CommonUtils.openDetail(activity, "1001");
        assertEquals(server.baseUrl() + "item/1001", nextViewed());
        CommonUtils.openDetail(activity, "https://shop.example/item?id=7");
        assertEquals("https://shop.example/item?id=7", nextViewed());
        CommonUtils.openShop(activity, "5001");
        assertEquals(server.baseUrl() + "shop/5001", nextViewed());

        // The digest is lowercase hex of 32 characters, and the second case shows a leading zero
        // is kept.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonUtils.getMD5("abc"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", CommonUtils.getMD5("a"));
    }
}
