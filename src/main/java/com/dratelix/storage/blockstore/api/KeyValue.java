package com.dratelix.storage.blockstore.api;

/**
 * One stored entry handed to Unity by ReadAll: the key and its value decoded as a string.
 */
public class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
