/*
 * Gives each test its own server and catalogue copy. startServer points WebServiceConfig.DOMAIN at
 * a fresh server before each test, and stopServer removes both and clears the static manager
 * state. Tests that need a different reply call editCatalogue on the copy.
 */
package com.oblerex.filemanager;

import com.oblerex.filemanager.adextends.manager.AdsManager;
import com.oblerex.filemanager.adextends.manager.AnalyticsManager;
import com.oblerex.filemanager.adextends.manager.SharedPreferenceManager;
import com.oblerex.filemanager.appConfig.ConfigApp;
import com.oblerex.filemanager.appConfig.WebServiceConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.OtherAppsServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the stand-in server on a free loopback port with a copy of the shipped catalogue, and
 * points the app at it. The app keeps its managers in static fields, which Robolectric leaves in
 * place between tests: they are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private Path catalogue;
    private OtherAppsServer server;

    @Before
    public void startServer() throws Exception {
        // Working on a temporary copy means editCatalogue never changes the shipped file. The
        // source path is relative to the working directory the tests run from.
        catalogue = Files.createTempFile("catalogue", ".json");
        Files.write(catalogue, Files.readAllBytes(Paths.get("stubs/server/catalogue.json")));
        // Port 0 asks for any free port, and getPort returns the one chosen.
        server = new OtherAppsServer(0, catalogue);
        // The trailing slash is part of the domain.
        WebServiceConfig.DOMAIN = "http://127.0.0.1:" + server.getPort() + "/";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Files.delete(catalogue);
        // Cleared so the next test builds its preference manager afresh.
        SharedPreferenceManager.instance = null;
        // Loading AnalyticsManager fixes its tracking id to ConfigApp.ANALYTICS_ID, as in the app:
        // leave it unloaded until a reply has set the server's id.
        if (!ConfigApp.ANALYTICS_ID.equals("YOUR_ANALYTICS_ID")) {
            AnalyticsManager.instance = null;
        }
        // Both the instance and the static counter are reset; otherwise one test's ad count would
        // carry into the next.
        AdsManager.instance = null;
        AdsManager.numberDisplayAds = 0;
    }

    /**
     * Fails with from as the message when the text is absent, so a changed catalogue shows up at
     * once. Every occurrence of from is replaced.
     */
    protected void editCatalogue(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8);
        assertTrue(from, text.contains(from));
        Files.write(catalogue, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}
