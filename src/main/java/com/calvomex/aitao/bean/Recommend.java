/*
 * Describes a recommendation with its images, time window and list of Product items, and passes it
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order, with the products list last in both.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Recommend implements Parcelable {

    public String id;
    public String logo;
    public String img;
    public String desc;
    public long startTime;
    public long endTime;
    public List<Product> products = new ArrayList<Product>();
    public boolean newBrand = false;

    public String shopName;
    public String coupon;

    public static Creator<Recommend> CREATOR = new Creator<Recommend>() {

        @Override
        public Recommend createFromParcel(Parcel source) {
            return new Recommend(source);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(img);
        dest.writeString(desc);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // Parcel stores the boolean as an int, 1 for true and 0 for false; the reader compares
        // with 1.
        dest.writeInt(newBrand ? 1 : 0);
        dest.writeString(shopName);
        dest.writeString(coupon);
        // writeList records each element's class, so Product entries are rebuilt through their own
        // CREATOR when read back.
        dest.writeList(products);
    }

    public Recommend(){}

    public Recommend(Parcel in) {
        id = in.readString();
        logo = in.readString();
        img = in.readString();
        desc = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        newBrand = in.readInt() == 1;
        shopName = in.readString();
        coupon = in.readString();
        products = in.readArrayList(Recommend.class.getClassLoader());
    }
}
