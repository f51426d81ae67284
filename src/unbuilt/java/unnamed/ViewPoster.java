/*
 * Posts a ViewPostRunnable for a pooled holder to its image view, so the runnable runs on the UI
 * thread; nothing happens when the holder has no view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewPoster {
    public final Context context;

    public ViewPoster(Context context) {
        this.context = context;
    }

    public final void postToView(PooledHolder pooledHolder) {
        View imageView = pooledHolder.getImageView();
        if (imageView == null) {
            return;
        }
        imageView.post(new ViewPostRunnable(pooledHolder, this));
    }
}
