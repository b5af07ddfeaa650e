/*
 * Holds an int code, a message string, lists of channels and products, and an extra list that
 * starts empty.
 */
package com.calvomex.aitao.response;

import com.calvomex.aitao.bean.Channel;
import com.calvomex.aitao.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class CustomResponse {
    public int code;
    public String msg;
    public List<Channel> channels;
    public List<Product> products;
    public List<Object> mOthers = new ArrayList<>();
}
