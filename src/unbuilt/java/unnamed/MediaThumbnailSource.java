/*
 * Looks up MediaStore thumbnail rows for a content URI, taking the URI's last path segment as the
 * image or video id and returning only the _data column. mediaType 0 selects image thumbnails and
 * any other value video thumbnails. createNode returns a ThumbnailModelLoader over this source for
 * every mediaType.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaThumbnailSource implements MessageDigester {
    public static final String[] thumbnailProjection = {"_data"};
    public static final String[] videoProjection = {"_data"};
    public final int mediaType;
    public final ContentResolver resolver;

    public MediaThumbnailSource(ContentResolver contentResolver, int mediaType) {
        this.mediaType = mediaType;
        this.resolver = contentResolver;
    }

    @Override
    public final DataLoader createNode(LoaderRegistry registry) {
        int type = this.mediaType;
        // All three branches build the same loader, so mediaType does not change the result here.
        if (type == 3) {
            return new ThumbnailModelLoader(this);
        }
        if (type != 2) {
            return new ThumbnailModelLoader(this);
        }
        return new ThumbnailModelLoader(this);
    }

    public final Cursor queryThumbnail(Uri uri) {
        switch (this.mediaType) {
            case 0:
                return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, (String) null);
            default:
                return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoProjection, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, (String) null);
        }
    }
}
