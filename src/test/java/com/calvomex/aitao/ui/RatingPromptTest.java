/*
 * Tests the rating prompt that MainActivity shows, driven by the "openTimes" count in Cache.
 * start() destroys earlier activities, launches MainActivity afresh, and returns the dialog only
 * if the number of shown dialogs grew. With the count at 15, the next start asks, and rating opens
 * the market listing so the prompt does not come back. A start while App has no channels is not
 * counted, and refusing resets the count to 0.
 */
package com.calvomex.aitao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.utils.Cache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RatingPromptTest extends AppTestCase {

    /**
     * Runs before each test, because a start made while channels is empty is not counted.
     */
    @Before
    public void waitForChannels() {
        waitUntil("channels", () -> !App.getInstance().channels.isEmpty());
    }

    /** Starts MainActivity afresh and returns the rating prompt it showed, or null. */
    private AlertDialog start() {
        destroyActivities();
        int shown = ShadowDialog.getShownDialogs().size();
        launch(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        // Counting shown dialogs, instead of taking the latest dialog, keeps a dialog from an
        // earlier start from passing as new.
        return ShadowDialog.getShownDialogs().size() == shown ? null : (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sixteenthStartAsksAndRatingOpensTheMarketForGood() {
        Cache.put("openTimes", 15);
        AlertDialog dialog = start();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("亲，喜欢我们就给我们打分吧"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calvomex.aitao", market.getDataString());
        assertNull(start());
    }

    @Test
    public void onlyCountedStartsAskAndRefusingStartsTheCountAgain() {
        // With channels cleared, this start neither prompts nor changes the count, which stays 15.
        App.getInstance().channels.clear();
        Cache.put("openTimes", 15);
        assertNull(start());
        assertEquals(15, (int) Cache.get("openTimes", 0));

        waitForChannels();
        Cache.put("openTimes", 14);
        // From 14, this start counts to 15 without asking, and the following start asks.
        assertNull(start());
        AlertDialog dialog = start();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Refusing sets the count back to 0, so the next start does not ask.
        assertEquals(0, (int) Cache.get("openTimes", 0));
        assertNull(start());
    }
}
