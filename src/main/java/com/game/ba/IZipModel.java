/*
 * Receives progress, completion and error events from the zip helper calls in the tasks.
 */
package com.game.ba;

public interface IZipModel {
    void onProgress(Long progress, Long total);

    void onComplete(String descPath);

    void onError();
}
