/*
 * Tests NetService.initApp, first against the shared test server and then against an HttpServer
 * built by hand on the same port, by checking App's channels, hot words, launcher and divider
 * lists afterwards. Each test first waits for App's own start-up init to fill channels, so that
 * earlier request cannot race the one the test starts. initApp() blocks until the completion
 * callback has run, which is the only sync point with the asynchronous request. The second test
 * stops the shared server and restarts it on the same port at the end, because `server` is read
 * again by later tests.
 */
package com.calvomex.aitao.net;

import static org.junit.Assert.assertEquals;

import com.calvomex.aitao.AppTestCase;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.utils.Cache;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import stubserver.StubServer;

public class NetServiceTest extends AppTestCase {

    /**
     * A fresh counter per call; waiting for exactly 1 means each init calls back once, and an init
     * that failed without calling back would leave the wait unmet.
     */
    private static void initApp() {
        AtomicInteger completions = new AtomicInteger();
        NetService.getInstance().initApp("test", completions::incrementAndGet);
        waitUntil("init completes", () -> completions.get() == 1);
    }

    /**
     * Keeps list order, so assertions check the order of channels as well as which ones are
     * present.
     */
    private static List<String> names(App app) {
        List<String> names = new ArrayList<>();
        app.channels.forEach(channel -> names.add(channel.name));
        return names;
    }

    @Test
    public void initReplacesChannelsAndHotsAndAppendsDividers() {
        App app = App.getInstance();
        waitUntil("start-up init", () -> !app.channels.isEmpty());
        // Snapshot of the start-up hot words; a stale word is added, and getting the snapshot back
        // proves init replaces the list rather than appending to it.
        List<String> hots = new ArrayList<>(app.mHots);
        app.mHots.add("旧词");
        initApp();
        assertEquals(Arrays.asList("首页", "女装", "数码", "美食"), names(app));
        assertEquals(hots, app.mHots);
        // Two inits have run, the start-up one and initApp(), and the colour pair appears twice,
        // so each init appends its dividers instead of replacing them.
        assertEquals(Arrays.asList("颜色分类", "颜色", "颜色分类", "颜色"), app.mColorDivider);
        assertEquals(4, app.mSizeDivider.size());
    }

    @Test
    public void initDropsRepeatedChannelsKeepsOldOnEmptyAndCompletesOnFailure() throws Exception {
        App app = App.getInstance();
        waitUntil("start-up init", () -> !app.channels.isEmpty());
        // Kept to show that a response with "hot":[] and no launcher field leaves mLauncher and
        // the cached hot list as they were.
        String launcher = app.mLauncher;
        List<String> cachedHots = Cache.get("hot");
        int port = server.port();
        // The shared server is stopped only so the hand-made one can bind the same port that
        // NetService already requests from.
        server.stop();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A one-element array so the handler lambda reads whatever the test stored last; assigning
        // body[0] changes the response without restarting the server. Here id "5" is sent twice,
        // as "A" and then "B".
        String[] body = {"{\"channel\":[{\"id\":\"0\",\"name\":\"首页\"},{\"id\":\"5\",\"name\":\"A\"},"
                + "{\"id\":\"5\",\"name\":\"B\"},{\"id\":\"6\",\"name\":\"C\"}],\"hot\":[]}"};
        http.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            // An empty body answers 500 with length -1, which HttpServer treats as no response
            // body at all.
            exchange.sendResponseHeaders(body[0].isEmpty() ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        try {
            initApp();
            // "B" repeats id "5" and is dropped, so the first entry with an id wins.
            assertEquals(Arrays.asList("首页", "A", "C"), names(app));
            assertEquals(0, app.mHots.size());
            assertEquals(cachedHots, Cache.get("hot"));
            assertEquals(launcher, app.mLauncher);

            // A response with an empty channel array must leave the three channels from the
            // previous init.
            body[0] = "{\"channel\":[]}";
            initApp();
            assertEquals(Arrays.asList("首页", "A", "C"), names(app));
            // An empty body makes the server answer 500; initApp() returning at all shows that a
            // failed init still calls its completion.
            body[0] = "";
            initApp();
        } finally {
            http.stop(0);
        }
        // With no server listening the request fails, and channels stay the three from before.
        initApp();
        assertEquals(3, app.channels.size());
        // Restarted on the same port, so the URLs NetService already holds stay valid for later
        // tests.
        server = StubServer.start(port);
    }
}
