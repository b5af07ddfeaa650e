/*
 * Profile record of string fields plus two int fields defaulting to 0, Serializable so the whole
 * object can go through Java serialization.
 */
package com.calvomex.aitao.bean;

import java.io.Serializable;

public class User implements Serializable {
	public String uid;
	public String os;
	public String deviceId;
	public String createTime;
	public String profileUrl;
	public String name;
	public String rebate;
	public String waitRebate;
	public String province;
	public String recommendId;
	public String recommendCode;
	public int type = 0;
	public String activeTime;
	public int hadSettle = 0;
}
