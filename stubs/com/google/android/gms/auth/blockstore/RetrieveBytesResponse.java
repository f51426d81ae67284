// Stands for the Block Store client of play-services-auth-blockstore, whose service lives in Play
// services (not here): only the members BlockStore calls; the bytes are kept per key on the device.
package com.google.android.gms.auth.blockstore;

import java.util.Map;

public class RetrieveBytesResponse {
    private final Map<String, BlockstoreData> data;

    RetrieveBytesResponse(Map<String, BlockstoreData> data) {
        this.data = data;
    }

    public Map<String, BlockstoreData> getBlockstoreDataMap() {
        return data;
    }

    public static class BlockstoreData {
        private final byte[] bytes;

        BlockstoreData(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
