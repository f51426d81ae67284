// Stands for the Block Store client of play-services-auth-blockstore, whose service lives in Play
// services (not here): only the members BlockStore calls; the bytes are kept per key on the device.
package com.google.android.gms.auth.blockstore;

import java.util.ArrayList;
import java.util.List;

public class DeleteBytesRequest {
    final List<String> keys;
    final boolean deleteAll;

    private DeleteBytesRequest(List<String> keys, boolean deleteAll) {
        this.keys = keys;
        this.deleteAll = deleteAll;
    }

    public static class Builder {
        private List<String> keys = new ArrayList<>();
        private boolean deleteAll;

        public Builder setKeys(List<String> keys) { this.keys = new ArrayList<>(keys); return this; }

        public Builder setDeleteAll(boolean deleteAll) { this.deleteAll = deleteAll; return this; }

        public DeleteBytesRequest build() { return new DeleteBytesRequest(keys, deleteAll); }
    }
}
