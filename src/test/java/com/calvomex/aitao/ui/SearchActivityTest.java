/*
 * Robolectric tests that drive SearchActivity against the stub server that AppTestCase provides,
 * covering hot-word tags, paged results, where the tags come from, and input checks. The helpers
 * open the activity and read the tag row and list rows as plain strings, so the assertions compare
 * text. The first two tests wait until App has loaded its hot words before launching, because the
 * tag row is built when the activity opens.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.R;
import com.calvomex.aitao.utils.Cache;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestCase {

    private SearchActivity open() {
        return launch(SearchActivity.class, new Intent(App.getInstance(), SearchActivity.class));
    }

    /**
     * Joins the text of every child of the flow layout with commas and no trailing separator, so
     * an empty layout gives "".
     */
    private static String tags(SearchActivity search) {
        ViewGroup flow = search.findViewById(R.id.flowlayout);
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            tags.append(i == 0 ? "" : ",").append(((TextView) flow.getChildAt(i)).getText());
        }
        return tags.toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers let
     * the looper idle before reading a title.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void hotTagsFillTheSearchAndKeywordsPageOnOrStartOver() {
        waitUntil("hot words", () -> !App.getInstance().mHots.isEmpty());
        SearchActivity search = open();
        assertEquals("连衣裙,夏季,耳机,充电宝,零食,T恤", tags(search));
        RecyclerView list = search.findViewById(R.id.recycleview);
        EditText input = search.findViewById(R.id.content);

        // Tapping the tag at index 1 ("夏季") copies it into the input and starts a search by
        // itself, which is why the first page of 10 arrives without pressing search.
        search.<ViewGroup>findViewById(R.id.flowlayout).getChildAt(1).performClick();
        assertEquals("夏季", input.getText().toString());
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);

        // Searching again with the same keyword appends the next page rather than replacing the
        // list, taking it from 10 to 20 rows.
        search.findViewById(R.id.search).performClick();
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 20);

        // A different keyword starts over: the 20 rows are replaced by the 8 results for "T恤".
        input.setText("T恤");
        search.findViewById(R.id.search).performClick();
        waitUntil("new keyword", () -> list.getAdapter().getItemCount() == 8);
        idle();
        assertEquals("经典 短袖T恤 2号", title(list, 0));
    }

    @Test
    public void tagsComeFromTheCacheWithoutAppHotsThenFromTheBuiltInList() {
        waitUntil("hot words", () -> !App.getInstance().mHots.isEmpty());
        // With App's hot words emptied, the activity falls back to the list stored in the cache
        // under "hot".
        App.getInstance().mHots.clear();
        Cache.put("hot", Arrays.asList("围巾", "帽子"));
        assertEquals("围巾,帽子", tags(open()));

        // With neither App's hot words nor the cache entry present, the activity shows its
        // built-in tag list.
        Cache.delete("hot");
        assertEquals("女装,男装,连衣裙,包包,外套,雪纺,韩版,卫衣,OPPO 手机壳,女鞋,男鞋", tags(open()));
    }

    @Test
    public void emptyInputToastsAndTwentyCharactersShowTheTipSheet() {
        SearchActivity search = open();
        search.findViewById(R.id.search).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        EditText input = search.findViewById(R.id.content);
        // The text is nineteen characters long, so no sheet is shown yet; appending one more
        // reaches twenty and opens the tip sheet.
        input.setText("一二三四五六七八九十一二三四五六七八九");
        assertNull(ShadowDialog.getLatestDialog());
        input.append("十");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertEquals(search.getString(R.string.tip_desc),
                ((TextView) sheet.findViewById(R.id.content)).getText().toString());
    }
}
