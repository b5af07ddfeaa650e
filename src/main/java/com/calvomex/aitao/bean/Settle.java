/*
 * One settlement record with amount, time, status and owner fields, whose equality and hash depend
 * on id alone.
 */
package com.calvomex.aitao.bean;

public class Settle {
	public String id;
	public int money;
	public String startTime;
	/*
	 * 0 '人工审核中',
	 * 1 '人工审核并取消',
	 * 2  "人工审核成功"
	 * */
	public int status;
	public String deviceId;
	public String uid;
	public String tell;
	
	public boolean equals(Object o) {
		if(!(o instanceof Settle)) 
			return false;
		
		Settle s = (Settle) o;
		// Two Settle objects with id "7" and different money values compare equal and hash alike.
		return id.equals(s.id);
	}
	
	@Override
	public int hashCode() {
		return id.hashCode();
	}
	
	@Override
	public String toString() {
		return "Settle [id=" + id + ", money=" + money + ", startTime="
				+ startTime + ", deviceId=" + deviceId + ", uid=" + uid
				+ ", status=" + status + "]";
	}
}
