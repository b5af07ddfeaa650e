/*
 * Pairs a channel's name and id with its list of Category objects and carries the whole tree
 * through a Parcel, with the list written as one element of it.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel with its categories; mCategories starts as an empty list.
 */
public class Channel implements Parcelable {

    public String name;
    public String id;
    public List<Category> mCategories = new ArrayList<Category>();

    public static Creator<Channel> CREATOR = new Creator<Channel>() {

        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public Channel(){}

    public Channel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public Channel(Parcel in) {
        name = in.readString();
        id = in.readString();
        // Replaces the starting empty list with the one read back; the class loader lets the
        // Parcel find Category's creator for each element, and the read order name, id, list must
        // match writeToParcel.
        mCategories = in.readArrayList(Channel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeList(mCategories);
    }
}
