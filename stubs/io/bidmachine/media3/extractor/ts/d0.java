// Stands for the throw helper d0.m(String) of the media3 copy inside the BidMachine SDK (not served).
package io.bidmachine.media3.extractor.ts;

public final class d0 {

    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
