/*
 * Keeps a drag state and an offset that decide where the header and content are drawn. Touches
 * pass through onInterceptTouchEvent and onTouchEvent into startDrag, moveTo and release; after
 * release, animateTo drives each later offset through moveTo too. State goes from RESET to PULL,
 * then to REFRESHING or back to RESET, and refreshComplete returns through COMPLETE. A pull is
 * accepted only in RESET, so none starts while the layout is still animating back.
 */
package com.calvomex.aitao.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * <p>下拉刷新布局，包裹一个内容View</p>
 * Pulling the content down past the header's height and letting go starts a refresh;
 * refreshComplete brings the header and content back to rest. A header that is a RefreshListener
 * follows every step.
 */
public class RefreshLayout extends ViewGroup {

    /**
     * PULL lasts through the drag and any spring back; REFRESHING holds the header open; COMPLETE
     * lasts through the return after refreshComplete.
     */
    public enum State {
        RESET, PULL, REFRESHING, COMPLETE
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private View mContent;
    private View mHeader;
    private RefreshListener mHeaderListener;
    private OnRefreshListener mOnRefreshListener;
    private State mState = State.RESET;
    private ValueAnimator mAnimator;
    /**
     * How far header and content are pulled down, in pixels.
     */
    private float mOffset;
    private float mDownY;
    /**
     * Y of the previous move during a drag; each move adds half the travel since then.
     */
    private float mLastY;
    private boolean mDragging;
    private int mTouchSlop;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child of the inflated layout is the content; measure and layout use it without
        // a null check.
        mContent = getChildAt(0);
    }

    public void setRefreshHeader(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        mHeaderListener = header instanceof RefreshListener ? (RefreshListener) header : null;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Ends a refresh; outside a refresh it does nothing.
     */
    public void refreshComplete() {
        if (mState == State.REFRESHING) {
            mState = State.COMPLETE;
            if (mHeaderListener != null) {
                mHeaderListener.complete();
            }
            // The state stays COMPLETE until this animation ends, so no new pull can start
            // meanwhile.
            animateTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        mContent.measure(width, height);
        if (mHeader != null) {
            mHeader.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * The header sits just above the top edge; pulling moves both down by mOffset.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mContent.layout(0, 0, r - l, b - t);
        if (mHeader != null) {
            // A 120 px header spans -120 to 0, so pulled 120 px it is just fully in view.
            mHeader.layout(0, -mHeader.getMeasuredHeight(), r - l, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev.getY());
        }
        // Once this returns true the rest of the gesture comes to onTouchEvent and the child gets
        // a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: at offset 0 with the last y at 200, a move to y 260 gives offset 30.
                if (mDragging) {
                    // Half the finger's travel, and never above the rest position.
                    moveTo(Math.max(0, mOffset + (ev.getY() - mLastY) / 2));
                    mLastY = ev.getY();
                } else {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A cancel releases too, so an interrupted pull past the header height still
                    // starts a refresh.
                    release();
                }
                break;
        }
        // Consuming even a DOWN that no child took keeps the later moves of that gesture coming
        // here.
        return true;
    }

    /**
     * A pull starts only at rest, downwards past the touch slop, and when the content is
     * already scrolled to its top.
     */
    private void startDrag(float y) {
        // With a slop of 24 px and a down at y 100, the pull starts at the first move with y above
        // 124; canScrollVertically(-1) is false only when the content cannot scroll further up.
        if (mHeader != null && mState == State.RESET && y - mDownY > mTouchSlop
                && !mContent.canScrollVertically(-1)) {
            mDragging = true;
            mLastY = y;
            mState = State.PULL;
            if (mHeaderListener != null) {
                mHeaderListener.pull();
            }
        }
    }

    private void release() {
        int height = mHeader.getHeight();
        // The header height is both the threshold and the open position: with 120 px, a pull of
        // 120 or more refreshes and 119 springs back in PULL.
        if (mOffset >= height) {
            mState = State.REFRESHING;
            if (mHeaderListener != null) {
                mHeaderListener.refreshing();
            }
            animateTo(height);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else {
            animateTo(0);
        }
    }

    private void moveTo(float offset) {
        float last = mOffset;
        mOffset = offset;
        mHeader.setTranslationY(offset);
        mContent.setTranslationY(offset);
        if (mHeaderListener != null) {
            mHeaderListener.onPositionChange(offset, last, mHeader.getHeight(),
                    mState == State.REFRESHING, mState);
        }
    }

    /**
     * Going back to 0 ends in RESET. Only the move to the refreshing position can be cut short,
     * by refreshComplete.
     */
    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting at the current offset lets a new animation pick up where a cancelled one
        // stopped; each run lasts 300 ms.
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        if (target == 0) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mState = State.RESET;
                    if (mHeaderListener != null) {
                        mHeaderListener.reset();
                    }
                }
            });
        }
        mAnimator.start();
    }
}
