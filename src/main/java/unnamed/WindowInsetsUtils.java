/*
 * Static helpers for Android window insets, window bounds and file-chooser results. applyPadding
 * pads a view on its left, right and bottom edges from the insets. applyStatusBarInset makes a
 * view exactly as tall as the status bar. parseFileChooserResult turns the Intent returned by a
 * file chooser into an array of URIs.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import java.util.ArrayList;

public abstract class WindowInsetsUtils {
    public static void applyPadding(View view, WindowInsets insets) {
        // The three inset types are combined, so each edge's padding covers whichever of system
        // bars, cutout or keyboard reaches furthest on that side.
        int uiInsetsFlags = WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.ime();
        Insets uiInsets = insets.getInsets(uiInsetsFlags);
        // Top padding is forced to 0 whatever the top inset is.
        view.setPadding(uiInsets.left, 0, uiInsets.right, uiInsets.bottom);
    }

    public static WindowInsets applyStatusBarInset(View view, WindowInsets insets) {
        Insets statusInsets = insets.getInsets(WindowInsets.Type.statusBars());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view's height becomes the status bar's top inset, so a 24 px status bar gives a 24
        // px tall view.
        params.height = statusInsets.top;
        view.setLayoutParams(params);
        // Returns the insets with the system window part consumed rather than the original insets.
        return insets.consumeSystemWindowInsets();
    }

    public static Rect getWindowBounds(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics().getBounds();
    }

    /**
     * Null data gives null. Without clip data, the platform parser handles the single result. With
     * clip data, every item that has a URI is collected in item order, so a multi-selection
     * returns all picked files.
     */
    public static Uri[] parseFileChooserResult(int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        if (data.getClipData() == null) {
            return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        }

        ClipData clipData = data.getClipData();
        if (clipData == null) {
            return new Uri[]{};
        }

        ArrayList<Uri> results = new ArrayList<>();
        for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            Uri uri = item.getUri();
            if (uri != null) {
                results.add(uri);
            }
        }

        return results.toArray(new Uri[]{});
    }
}
