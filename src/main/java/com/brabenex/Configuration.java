/*
 * Keeps one ApiClient for the whole process, created when the class loads, with the default base
 * path.
 */
package com.brabenex;

/**
 * Holds the ApiClient that is shared when no other is given.
 */
public class Configuration {

    private static final ApiClient defaultApiClient = new ApiClient();

    public static ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }
}
