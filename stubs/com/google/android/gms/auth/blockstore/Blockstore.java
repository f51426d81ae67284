// Stands for the Block Store client of play-services-auth-blockstore, whose service lives in Play
// services (not here): only the members BlockStore calls; the bytes are kept per key on the device.
package com.google.android.gms.auth.blockstore;

import android.content.Context;

public final class Blockstore {
    private Blockstore() {}

    public static BlockstoreClient getClient(Context context) {
        return new BlockstoreClient(context);
    }
}
