// Stand-in for the Baichuan trade SDK's page open types.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5, Auto
}
