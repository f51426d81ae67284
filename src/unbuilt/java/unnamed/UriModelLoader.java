/*
 * Turns media store Uris into load data in one of three modes chosen by variant. Mode 0 accepts
 * any media store Uri and fetches it through UriFetcher. Mode 1 accepts media store Uris without a
 * video path segment, and any other variant accepts those with one; both of these build a
 * thumbnail fetcher only for small requested sizes. handles() decides which Uris apply, and
 * buildLoadData returns null when the mode declines a request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements DataLoader {
    public final int variant;
    public final Context context;

    /**
     * The thumbnail modes store the application context, so a long-lived loader does not pin a
     * shorter-lived context. Mode 0 keeps the context exactly as given.
     */
    public UriModelLoader(Context context, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final LoaderResult buildLoadData(Object model, int width, int height, BufferOptions options) {
        int currentVariant = this.variant;
        Context context = this.context;
        switch (currentVariant) {
            case 0:
                Uri uri = (Uri) model;
                return new LoaderResult(new ModelKey(uri), new UriFetcher(0, context, uri));
            case 1:
                Uri imageUri = (Uri) model;
                // Integer.MIN_VALUE sizes are rejected, and only requests up to 512 by 384 get a
                // thumbnail. A 512x384 request gets a thumbnail fetcher, while 513x100 or 100x385
                // falls through to null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    return new LoaderResult(new ModelKey(imageUri), ThumbnailFetcherFactory.build(context, imageUri, new ThumbnailQuery(context.getContentResolver(), 0)));
                }
                break;
            default:
                Uri videoUri = (Uri) model;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long l = (Long) options.get(DecodeOptions.FRAME_OPTION);
                    // Video thumbnails also need the frame option to be present and exactly -1. A
                    // missing option or any other frame value returns null.
                    if (l != null && l.longValue() == -1) {
                        return new LoaderResult(new ModelKey(videoUri), ThumbnailFetcherFactory.build(context, videoUri, new ThumbnailQuery(context.getContentResolver(), 1)));
                    }
                }
                break;
        }
        return null;
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) model;
                return MiscUtils.isMediaStoreUri(uri);
            case 1:
                Uri imageUri = (Uri) model;
                // Images and videos are told apart only by whether a path segment equals the
                // literal string video.
                return MiscUtils.isMediaStoreUri(imageUri) && !imageUri.getPathSegments().contains("video");
            default:
                Uri videoUri = (Uri) model;
                return MiscUtils.isMediaStoreUri(videoUri) && videoUri.getPathSegments().contains("video");
        }
    }
}
