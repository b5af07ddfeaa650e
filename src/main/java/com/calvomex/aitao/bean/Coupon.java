/*
 * Holds a coupon's text fields and moves them between Android components as a Parcel. All eight
 * fields are strings written and read in one fixed sequence, and identity for equals and hashCode
 * rests on pid alone.
 */
package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

	/**
	 * Android's Parcelable machinery looks up this static CREATOR field to rebuild Coupon objects
	 * and arrays from a Parcel.
	 */
	public static Creator<Coupon> CREATOR = new Creator<Coupon>() {

		@Override
		public Coupon createFromParcel(Parcel source) {
			return new Coupon(source);
		}

		@Override
		public Coupon[] newArray(int size) {
			return new Coupon[size];
		}
	};
	
	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in Coupon(Parcel).
		dest.writeString(pid);
		dest.writeString(desc);
		dest.writeString(url);
		dest.writeString(name);
		dest.writeString(pic);
		dest.writeString(price);
		dest.writeString(volume);
		dest.writeString(promotionPrice);
	}
	
	/**
	 * Leaves every field null for callers that fill the fields directly.
	 */
	public Coupon(){}
	
	public Coupon(Parcel in) {
		pid = in.readString();
		desc = in.readString();
		url = in.readString();
		name = in.readString();
		pic = in.readString();
		price = in.readString();
		volume = in.readString();
		promotionPrice = in.readString();
	}

	public String pid;
	public String desc;
	public String url;
	public String name;
	public String pic;
	public String price;
	public String volume;
	public String promotionPrice;
	
	@Override
	public String toString() {
		return "Coupon [pid=" + pid + ", desc=" + desc + ", url=" + url
				+ ", name=" + name + ", pic=" + pic + ", price=" + price
				+ ", volume=" + volume + ", promotionPrice=" + promotionPrice
				+ "]";
	}
	
	/**
	 * Hashing uses pid, as equals does.
	 */
	@Override
	public int hashCode() {
		return pid == null ? 0 : pid.hashCode();
	}
	
	public boolean equals(Object o) {
		if(!(o instanceof Coupon)) 
			return false;
		
		Coupon c = (Coupon) o;
		// Compares pid only, so two coupons with the same pid but different prices count as equal.
		return c.pid.equals(pid);
	}
}
