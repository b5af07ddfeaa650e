// Stand-in for the Baichuan trade SDK's show parameters.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public final OpenType openType;

    public AlibcShowParams(OpenType openType, boolean option) {
        this.openType = openType;
    }
}
