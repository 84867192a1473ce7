/*
 * Immutable holder of a string, a raw map and an int. The constructor keeps the map reference
 * without copying it.
 */
package com.unity3d.ads.core.internal;

public final class RequestConfig {
    public final String devString;
    public final java.util.Map failedFactors;
    public final int testResults;

    public RequestConfig(String devString, java.util.Map failedFactors, int testResults) {
        this.devString = devString;
        this.failedFactors = failedFactors;
        this.testResults = testResults;
    }
}
