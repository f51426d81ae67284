// Stands for the Block Store client of play-services-auth-blockstore, whose service lives in Play
// services (not here): only the members BlockStore calls; the bytes are kept per key on the device.
package com.google.android.gms.auth.blockstore;

import java.util.ArrayList;
import java.util.List;

public class RetrieveBytesRequest {
    final List<String> keys;
    final boolean retrieveAll;

    private RetrieveBytesRequest(List<String> keys, boolean retrieveAll) {
        this.keys = keys;
        this.retrieveAll = retrieveAll;
    }

    public static class Builder {
        private List<String> keys = new ArrayList<>();
        private boolean retrieveAll;

        public Builder setKeys(List<String> keys) { this.keys = new ArrayList<>(keys); return this; }

        public Builder setRetrieveAll(boolean retrieveAll) { this.retrieveAll = retrieveAll; return this; }

        public RetrieveBytesRequest build() { return new RetrieveBytesRequest(keys, retrieveAll); }
    }
}
