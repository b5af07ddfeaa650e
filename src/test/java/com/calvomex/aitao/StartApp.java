/*
 * Runs one test whose body drives the app rather than checking it. The StubServer starts once
 * before it and stops after it; in between the activity is created, the main looper is advanced
 * until the home list shows rows or 400 rounds pass, and the findings are printed. A missing home
 * list or tab strip is reported as empty rather than failing the run.
 */
package com.calvomex.aitao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvomex.aitao.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command (README): starts the backend stand-in, lets Robolectric, the app's host here,
 * create App from the manifest, launches MainActivity as the launcher intent would, waits for the
 * home page, prints what it shows and saves target/home.png. Run with
 * {@code mvn test -Dtest=StartApp [-Daitao.port=8686]}; plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(Integer.getInteger("aitao.port", 8686));
        // Set before the activity is built, so anything reading the aitao.base.url property during
        // launch gets this URL.
        System.setProperty("aitao.base.url", server.baseUrl());
        System.out.println("Server stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView home = null;
        // Each round gives 50 ms of looper time and 20 ms of real sleep for background requests,
        // at most about 28 seconds in all; the list is looked up again each round since it may not
        // exist yet.
        for (int i = 0; i < 400 && (home == null || home.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            home = (RecyclerView) root.findViewById(R.id.recycleview);
        }
        TabLayout tabs = (TabLayout) root.findViewById(R.id.tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("Channel tabs: " + titles);
        // The count covers every adapter row, while the loop below prints only rows attached as
        // children, the ones laid out.
        System.out.println("Home list (" + (home == null ? 0 : home.getAdapter().getItemCount()) + " rows):");
        for (int i = 0; home != null && i < home.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(home.getChildAt(i), texts);
            System.out.println("  row " + i + ": " + String.join(" / ", texts));
        }
        // Native graphics mode makes this draw produce real pixels; the size is the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative, so it lands under the working directory of the run.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Skipping a hidden view also skips everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so rows show only words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
