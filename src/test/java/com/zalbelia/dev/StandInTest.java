package com.zalbelia.dev;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;

import java.io.IOException;

/**
 * Base of the tests that run the app from its start against the stand-in servers, with
 * StartApp's helpers.
 */
@RunWith(StartApp.AppRunner.class)
public abstract class StandInTest {
    /**
     * Runs once per test class, before Robolectric creates the Application, so the app reaches the
     * servers from its start.
     */
    @BeforeClass
    public static void startServers() throws IOException {
        StartApp.startServers();
    }

    @AfterClass
    public static void stopServers() {
        StartApp.stopServers();
    }
}
