// Stand-in for the Umeng share SDK's share board settings: Android's share sheet replaces the board,
// so its colours are not used.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public void setMenuItemBackgroundColor(int normalColor, int pressedColor) {
    }
}
