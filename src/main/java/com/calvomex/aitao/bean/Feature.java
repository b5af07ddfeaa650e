/*
 * Holds a feature's icon url, name, id and showType as strings and flattens them to a Parcel in
 * that order so it can travel between components.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home-page feature entry. showType "0" is shown as a list, anything else as a grid.
 */
public class Feature implements Parcelable {

    public String url;
    public String name;
    public String id;
    public String showType;

    public static Creator<Feature> CREATOR = new Creator<Feature>() {

        @Override
        public Feature createFromParcel(Parcel source) {
            return new Feature(source);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    /**
     * Leaves every field null until it is set.
     */
    public Feature(){}

    public Feature(String url, String name, String id, String showType) {
        this.url = url;
        this.name = name;
        this.id = id;
        this.showType = showType;
    }

    public Feature(Parcel in) {
        // Reads url, name, id, showType in exactly the order writeToParcel writes them; because
        // all four are strings, swapping two reads would silently swap their values.
        url = in.readString();
        name = in.readString();
        id = in.readString();
        showType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(showType);
    }
}
