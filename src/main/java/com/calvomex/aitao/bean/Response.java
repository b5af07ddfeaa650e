/*
 * Generic result envelope: a numeric code, a message, and a payload whose type T the caller picks.
 */
package com.calvomex.aitao.bean;

public class Response<T> {
	public int code;
	public String msg;
	public T items;
}
