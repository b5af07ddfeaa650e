/*
 * Holds a banner's image url and integer type and carries them between components through a
 * Parcel, written and read in a fixed order.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home-page banner, passed to BannerActivity as a Parcelable.
 */
public class Banner implements Parcelable {

    public String imgUrl;
    public int type;

    public static Creator<Banner> CREATOR = new Creator<Banner>() {

        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    /**
     * Leaves imgUrl null and type 0.
     */
    public Banner(){}

    public Banner(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public Banner(Parcel in) {
        // Must read in the order writeToParcel writes, imgUrl then type; reordering either side
        // shifts every field.
        imgUrl = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeInt(type);
    }
}
