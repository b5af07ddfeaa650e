/*
 * Turns Gson JSON arrays and objects into the app's beans, reading each field by key through
 * CustomJson's opt accessors. Channel parsing calls category parsing and passes each channel's id
 * down as the parent id of its categories. Array elements are taken with getAsJsonObject or
 * getAsString, so elements of another JSON type throw.
 */
package com.calvomex.aitao.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.calvomex.aitao.bean.Banner;
import com.calvomex.aitao.bean.Category;
import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.CustomJson;
import com.calvomex.aitao.bean.Feature;
import com.calvomex.aitao.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    /**
     * Keeps the array order. A null array throws here, unlike in parseChannel and parseList.
     */
    public static List<Product> parseProduct(JsonArray array) {
        int len = array.size();
        List<Product> products = new ArrayList<>(len);
        Product product;
        for (int i = 0; i < len; i++) {
            product = parseProduct(array.get(i).getAsJsonObject());
            products.add(product);
        }
        return products;
    }

    public static Product parseProduct(JsonObject jsonObject) {
        // The product id is passed to the constructor, and the other fields are assigned after it.
        // Each field is read by key, so a missing key yields whatever default the opt accessor
        // gives.
        CustomJson json = new CustomJson(jsonObject);
        long id = json.optLong("productId");
        Product product = new Product(id);
        product.endTime = json.optLong("endTime");
        product.fetchTime = json.optInt("fetchTime");
        product.openCount = json.optInt("openCount");
        product.price = json.optFloat("price");
        product.productTitle = json.optString("productTitle");
        product.promotionPrice = json.optFloat("promotionPrice");
        product.remain = json.optInt("remain");
        product.remainTime = json.optInt("remainTime");
        product.type = json.optInt("type");
        product.url = json.optString("url");
        product.volume = json.optInt("volume");
        product.tkUrl = json.optString("tkUrl");
        return product;
    }

    /**
     * Builds one Banner per element from its imgUrl and type.
     */
    public static List<Banner> parseBanner(JsonArray array) {
        int len = array.size();
        List<Banner> banners = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            CustomJson json = new CustomJson(array.get(i).getAsJsonObject());
            String url = json.optString("imgUrl");
            int type = json.optInt("type");
            banners.add(new Banner(url, type));
        }
        return banners;
    }

    /**
     * Builds one Feature per element from url, name, id and showType, all read as strings.
     */
    public static List<Feature> parseFeature(JsonArray array) {
        int len = array.size();
        List<Feature> features = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            CustomJson json = new CustomJson(array.get(i).getAsJsonObject());
            String url = json.optString("url");
            String name = json.optString("name");
            String id = json.optString("id");
            String showType = json.optString("showType");
            features.add(new Feature(url, name, id, showType));
        }
        return features;
    }

    /**
     * Returns null for a null array. A channel without an mCategories key is added with its
     * categories left as the constructor set them. A channel with the key gets its array parsed
     * and attached.
     */
    public static List<Channel> parseChannel(JsonArray array) {
        if (array == null) return null;
        int len = array.size();
        List<Channel> channels = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            CustomJson json = new CustomJson(array.get(i).getAsJsonObject());
            String name = json.optString("name");
            String id = json.optString("id");
            Channel channel = new Channel(name, id);
            boolean hasCategory = json.has("mCategories");
            if (!hasCategory) {
                channels.add(channel);
            } else {
                JsonArray categoryArray = json.optJsonArray("mCategories");
                List<Category> categories = parseCategory(categoryArray, id);
                channel.mCategories = categories;
                channels.add(channel);
            }
        }
        return channels;
    }

    /**
     * parentId is the enclosing channel's id, so each Category refers back to its channel; a null
     * array throws.
     */
    private static List<Category> parseCategory(JsonArray array, String parentId) {
        int len = array.size();
        List<Category> categories = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            CustomJson json = new CustomJson(array.get(i).getAsJsonObject());
            String text = json.optString("text");
            String icon = json.optString("icon");
            String cid = json.optString("cid");
            categories.add(new Category(text, icon, cid, parentId));
        }
        return categories;
    }

    /**
     * Null or empty input gives a new empty list rather than null, and each element is read with
     * getAsString.
     */
    public static List<String> parseList(JsonArray array){
        List<String> lists = new ArrayList<>();
        if(array==null||array.size()==0) return lists;
        int len = array.size();
        for (int i =0;i<len;i++){
            lists.add(array.get(i).getAsString());
        }
        return lists;
    }
}
