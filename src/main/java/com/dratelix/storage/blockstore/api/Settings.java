package com.dratelix.storage.blockstore.api;

/** Global settings of the plug-in. */
public class Settings {
    /** The tag used by the logger. */
    public static final String LOGGER_TAG = "BlockStoreLib";
}
