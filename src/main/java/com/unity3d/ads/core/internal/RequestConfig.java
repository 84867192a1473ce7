package com.unity3d.ads.core.internal;

public final class RequestConfig {
    public final String devString;
    public final java.util.Map failedFactors;
    public final int testResults;

    public RequestConfig(String str, java.util.Map map, int i) {
        this.devString = str;
        this.failedFactors = map;
        this.testResults = i;
    }
}
