/*
 * At class load, builds a fixed registry of signal providers, each keyed by a string from the
 * decode helpers. serviceMap pairs each key with its raw provider. registry holds the same entries
 * wrapped in CachingProvider, which also receives the key, in the same iteration order because
 * both are linked maps. When two entries give the same key, mapOf keeps the position of the first
 * entry and the value of the last, so the later provider replaces the earlier one.
 */
package com.unity3d.ads.core.internal;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ServiceRegistry {
    /**
     * XORs each byte in place with the constant's low byte. Every decode helper below delegates
     * here, so they differ only by name.
     */
    private static String xorDecode(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 81l);
        }
        return new String(b);
    }

    private static String decodeSpareKey(byte[] b) { return xorDecode(b); }

    private static String decodeUuidKey(byte[] b) { return xorDecode(b); }

    private static String decodeSecondaryKey(byte[] b) { return xorDecode(b); }

    private static String decodeAppVersionKey(byte[] b) { return xorDecode(b); }

    private static String decodeStorageKey(byte[] b) { return xorDecode(b); }

    private static String decodeUserAgentKey(byte[] b) { return xorDecode(b); }

    private static String decodeOptionalKey(byte[] b) { return xorDecode(b); }

    private static String decodeDataSizeKey(byte[] b) { return xorDecode(b); }

    public static final List emptyList = CollectionsKt.listOf(new String[] {});

    public static final Map serviceMap = MapsKt.mapOf(
        TuplesKt.to(decodeUserAgentKey(new byte[] {}), new UserAgentProvider()),
        TuplesKt.to(decodeStorageKey(new byte[] {}), new StorageSpaceProbe()),
        TuplesKt.to(xorDecode(new byte[] {}), new AndroidIdProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new LocaleProvider()),
        TuplesKt.to(decodeDataSizeKey(new byte[] {}), new DataSizeProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new AuxiliarySignalProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new ExtraSignalProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new EmptySignalProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new SupplementalSignalProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new AdditionalSignalProvider()),
        TuplesKt.to(decodeAppVersionKey(new byte[] {}), new AppVersionProvider()),
        TuplesKt.to(decodeUuidKey(new byte[] {}), new UuidGenerator()),
        TuplesKt.to(xorDecode(new byte[] {}), new AdvertisingIdProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new AndroidIdProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), DefaultStringProvider.instance),
        TuplesKt.to(xorDecode(new byte[] {}), new CurrentTimeProvider()),
        TuplesKt.to(decodeSecondaryKey(new byte[] {}), new SecondarySignalProvider()),
        TuplesKt.to(xorDecode(new byte[] {}), new DeviceModelProvider()),
        TuplesKt.to(decodeOptionalKey(new byte[] {}), new OptionalSignalProvider())
    );

    public static final LinkedHashMap registry;

    static {
        // mapCapacity sizes the map so that every entry fits without rehashing.
        registry = new LinkedHashMap(MapsKt.mapCapacity(serviceMap.size()));
        // Wrap every provider together with its key.
        for (Map.Entry entry : (Set<Map.Entry>) serviceMap.entrySet()) {
            // If any provider does not implement IdProvider, this cast throws during static
            // initialization, and the class fails to load.
            registry.put(entry.getKey(), new CachingProvider((String) entry.getKey(), (IdProvider) entry.getValue()));
        }
    }
}
