/*
 * Holds one category's label, icon, cid and parent channel id as four strings and flattens them to
 * a Parcel in that same order.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of a channel; parentId is that channel's id. Parcelable so it travels inside a
 * Channel.
 */
public class Category implements Parcelable {

    public String text;
    public String icon;
    public String cid;
    public String parentId;

    /**
     * Channel reads its category list with Channel's class loader, and through that loader this
     * creator rebuilds each Category.
     */
    public static Creator<Category> CREATOR = new Creator<Category>() {

        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category(){}

    public Category(String text, String icon, String cid, String parentId) {
        this.text = text;
        this.icon = icon;
        this.cid = cid;
        this.parentId = parentId;
    }

    public Category(Parcel in) {
        // Reads text, icon, cid and parentId in the order writeToParcel writes them; any change
        // must be made on both sides.
        text = in.readString();
        icon = in.readString();
        cid = in.readString();
        parentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(icon);
        dest.writeString(cid);
        dest.writeString(parentId);
    }
}
