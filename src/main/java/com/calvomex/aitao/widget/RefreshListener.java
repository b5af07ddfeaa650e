/*
 * Listener for refresh-stage changes and position updates that carry the current, last and max
 * offsets.
 */
package com.calvomex.aitao.widget;

/**
 *<p>刷新监听事件</p>
 */
public interface RefreshListener {

    void reset();
    void pull();
    void refreshing();
    void complete();

    void onPositionChange(float current, float last, float max, boolean isRefreshing, RefreshLayout.State state);
}
