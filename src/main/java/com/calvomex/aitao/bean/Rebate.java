/*
 * Carries one rebate record as public fields that tie an order id and device to a Product, with
 * toString listing every field and the nested product last.
 */
package com.calvomex.aitao.bean;

public class Rebate {
	
	public String id;
	public long pid;
	public Product product;
	
	public String deviceId;
	public String startTime;
	public String rebate;
	public String recommendRebate;
	public String promotionPrice;
	public String orderid;
	public String uid;
	public String recommendId;
	/**
	 * Starts at 0 when a record is created without a status.
	 */
	public int status = 0;

	
	@Override
	public String toString() {
		return "Rebate [id=" + id + ", pid=" + pid + ", deviceId=" + deviceId
				+ ", startTime=" + startTime + ", rebate=" + rebate
				+ ", recommendRebate=" + recommendRebate + ", promotionPrice="
				+ promotionPrice + ", orderid=" + orderid + ", uid=" + uid
				+ ", recommendId=" + recommendId + ", status=" + status
				+ ", product=" + product + "]";
	}
	
	
}
