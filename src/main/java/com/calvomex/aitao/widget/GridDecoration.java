/*
 * Gives grid items gaps of space pixels: a bottom gap on each item, an optional top gap, and a
 * left gap on every second position. With a header, position 0 gets neither a bottom nor a left
 * gap, and the even/odd parity that picks the left gap shifts by one.
 */
package com.calvomex.aitao.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean marginTop = false;
    private boolean hasHeader = false;
    private int pos = -1;

    public GridDecoration(int space, boolean marginTop, boolean hasHeader) {
        this.space = space;
        this.marginTop = marginTop;
        this.hasHeader = hasHeader;
    }
    public GridDecoration(int space, boolean marginTop) {
        this(space,marginTop,false);
    }

    public GridDecoration(int space,boolean marginTop,int pos){
        this(space,marginTop,false);
        this.pos = pos;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int posi = parent.getChildPosition(view);
        if (!this.hasHeader) {
            outRect.bottom = space;

        }else if(this.hasHeader && posi > 0){
            outRect.bottom = space;
        }

        if (marginTop) {
            outRect.top = space;
        }

        // With the header at position 0, the even positions 2, 4 and so on get the left gap;
        // without a header, the odd positions 1, 3 and so on get it.
        if (hasHeader) {//有Header
            if(posi % 2 == 0 && posi != 0){

                outRect.left = space;
            }
        }else{
            if(posi % 2 == 1){

                outRect.left = space;
            }
        }
    }
}
