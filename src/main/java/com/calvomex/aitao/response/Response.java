/*
 * Generic holder for a code, a message, one payload of type T, and a string list that starts
 * empty.
 */
package com.calvomex.aitao.response;

import java.util.ArrayList;
import java.util.List;

public class Response<T> {
    public int code;
    public String msg;
    public T t;
    public List<String> mOthers = new ArrayList<>();
}
