/*
 * Holds a shop's id, name, description and icon url as strings and flattens them to a Parcel in
 * that order.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop in the shop list; url is its icon and id opens its shop page.
 */
public class Shop implements Parcelable {

    public String id;
    public String name;
    public String desc;
    public String url;

    public static Creator<Shop> CREATOR = new Creator<Shop>() {

        @Override
        public Shop createFromParcel(Parcel source) {
            return new Shop(source);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    /**
     * There is no constructor that takes the fields, so callers fill the public fields after this
     * one.
     */
    public Shop(){}

    public Shop(Parcel in) {
        // The read order id, name, desc, url must match writeToParcel.
        id = in.readString();
        name = in.readString();
        desc = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(url);
    }
}
