// Stands for the Block Store client of play-services-auth-blockstore, whose service lives in Play
// services (not here): only the members BlockStore calls; the bytes are kept per key on the device.
package com.google.android.gms.auth.blockstore;

public class StoreBytesData {
    final byte[] bytes;
    final String key;

    private StoreBytesData(byte[] bytes, String key) {
        this.bytes = bytes;
        this.key = key;
    }

    public static class Builder {
        private byte[] bytes;
        private String key = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";

        public Builder setBytes(byte[] bytes) { this.bytes = bytes; return this; }

        public Builder setKey(String key) { this.key = key; return this; }

        public StoreBytesData build() { return new StoreBytesData(bytes, key); }
    }
}
