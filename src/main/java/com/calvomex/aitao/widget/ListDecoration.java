/*
 * Adds a top gap of space pixels to each item whose adapter position exceeds pos. With the default
 * pos of 0, every item except the first is spaced, and with pos 2, items 0 to 2 stay flush.
 */
package com.calvomex.aitao.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *<p>用于处理 LinearLayoutManager</p>
 */
public class ListDecoration extends RecyclerView.ItemDecoration{

    private int space;
    private int pos = 0;

    public ListDecoration(int space) {
        this.space = space;
    }

    public ListDecoration(int space, int pos){
        this.space = space;
        this.pos = pos;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildPosition(view) > pos){
            outRect.top = space;
        }
    }
}
