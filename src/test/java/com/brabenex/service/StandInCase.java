/*
 * Gives each job test class its own server lifecycle around the shared default ApiClient, plus
 * helpers to register users and to assert HTTP refusal codes.
 */
package com.brabenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.stub.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.function.ThrowingRunnable;

/**
 * Starts a fresh stand-in back end in-process on a free port for each test class, and points the
 * default client at it.
 */
public abstract class StandInCase {

    /**
     * The default client is shared by the whole process, so each class resets its base path and
     * token before running.
     */
    protected static final ApiClient client = Configuration.getDefaultApiClient();
    private static HttpServer server;

    @BeforeClass
    public static void startStandIn() throws IOException {
        // Port 0 lets the system pick a free port; the port actually bound is read back to build
        // the base path.
        server = StandInServer.start(0);
        client.setBasePath("http://localhost:" + server.getAddress().getPort());
        // Clears any token left on the shared client by another class.
        client.setAccessToken(null);
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    /** Registers a user of that screen name, password "secret", and answers its id as requesterId. */
    protected static String newUser(String name) throws ApiException {
        return String.valueOf(new UserAuthenticationApi(client).addUser(name, name + "@mail.example", "secret", null,
                null, null, null, null, null, null, null).getData().getUserId());
    }

    /**
     * Passes only if the call throws ApiException with exactly this HTTP code; a normal return
     * fails the test.
     */
    protected static void assertRefused(int code, ThrowingRunnable call) {
        assertEquals(code, assertThrows(ApiException.class, call).getCode());
    }
}
