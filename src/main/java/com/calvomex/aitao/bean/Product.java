package com.calvomex.aitao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product item that can be passed in Intents and Bundles.
 */
public class Product implements Parcelable {
	public float commission;
	public float price;
	public String productTitle;
	public int volume;
	public String url;
	public float promotionPrice;
	public long productId;

	public int openCount;
	public String tkUrl;
	public String rebate;
	public String cid;

	/**
	 * Set at construction time. An unparceled product keeps the original fetch time instead.
	 */
	public long fetchTime = System.currentTimeMillis();
	/**
	 * Computed once in the constructors from productId. For example, productId 123 gives
	 * "123".hashCode(). Changing productId later does not update it, so hashCode() does not read
	 * it.
	 */
	public int hashCode = 0;
	
	public int type;
	public String productUrl;
	
	// 剩余时间
	public int remainTime;
	public long endTime;
	
	// remain 剩余数量
	public int remain;
	
	@Override
	public int hashCode() {
		// Derived from productId, as equals is, so a product whose productId was set after
		// construction (by a JSON reader, or from a Parcel) hashes like any other with that id.
		return String.valueOf(productId).hashCode();
	}
	
	/**
	 * Two products are equal when their productId matches. No other field is compared.
	 */
	public boolean equals(Object o) {
		if(!(o instanceof Product))
			return false;
		
		Product p = (Product) o;
		return productId == p.productId;
	}
	
	public Product() {
		productId = android.R.attr.id;
		hashCode = String.valueOf(productId).hashCode();
	}
	
	public Product(long pId) {
		productId = pId;
		hashCode = String.valueOf(productId).hashCode();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The write order must match the read order in Product(Parcel). productUrl and hashCode
		// are not written.
		parcel.writeFloat(commission);
		parcel.writeFloat(price);
		parcel.writeString(productTitle);
		parcel.writeInt(volume);
		parcel.writeString(url);
		parcel.writeFloat(promotionPrice);
		parcel.writeLong(productId);
		parcel.writeLong(fetchTime);
		parcel.writeLong(endTime);
		parcel.writeInt(type);
		parcel.writeInt(remain);
		parcel.writeInt(remainTime);
		parcel.writeInt(openCount);
		parcel.writeString(tkUrl);
		parcel.writeString(rebate);
		parcel.writeString(cid);
	}

	public static Creator<Product> CREATOR = new Creator<Product>() {
		@Override
		public Product createFromParcel(Parcel parcel) {
			return new Product(parcel);
		}

		@Override
		public Product[] newArray(int size) {
			return new Product[size];
		}
	};
	
	public Product(Parcel src) {
		commission = src.readFloat();
		price = src.readFloat();
		productTitle = src.readString();
		volume = src.readInt();
		url = src.readString();
		promotionPrice = src.readFloat();
		productId = src.readLong();
		fetchTime = src.readLong();
		endTime = src.readLong();
		type = src.readInt();
		remain = src.readInt();
		remainTime = src.readInt();
		openCount = src.readInt();
		tkUrl = src.readString();
		rebate = src.readString();
		cid = src.readString();
	}
	
}
