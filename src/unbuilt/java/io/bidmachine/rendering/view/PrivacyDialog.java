/*
 * A bottom-sheet-styled dialog that fills the screen and shows a PrivacyInfo model in a lazily
 * built PrivacyView. The constructor removes the title bar before any content exists. onCreate
 * obtains the view, wires its close click, sets it as content, and lets the window draw edge to
 * edge behind the system bars. It then fills the view with the model's title, subtitle, items and
 * footer.
 */
package io.bidmachine.rendering.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.view.privacy.PrivacyView;
import io.bidmachine.rendering.model.PrivacyInfo;

import java.lang.ref.WeakReference;

import unnamed.ActionDispatcher;
import unnamed.LambdaDispatcher2;
import unnamed.LazyFactory;
import unnamed.ServiceFactory;
import unnamed.SynchronizedLazy;

import zombie.survival.craft.z.R;

public final class PrivacyDialog extends Dialog {

    /**
     * A static weak holder that starts empty. Being weak, it does not keep a dialog or its context
     * alive.
     */
    public static WeakReference currentDialog = new WeakReference(null);

    public final SynchronizedLazy contentView;
    public final PrivacyInfo model;

    public PrivacyDialog(@NonNull Context context, @NonNull PrivacyInfo model) {
        super(context, R.style.Bm_BottomSheetDialog);
        this.model = model;
        // The PrivacyView is created from the context on the first getValue in onCreate, not in
        // the constructor.
        this.contentView = LazyFactory.create(new ServiceFactory(context, 5));
        Window window = getWindow();
        if (window != null) {
            // Android requires requestFeature before content is added, which is why this runs in
            // the constructor rather than in onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrivacyView view = (PrivacyView) contentView.getValue();
        view.setOnCloseClickListener(new ActionDispatcher(this, 14));
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // API 30 and later use setDecorFitsSystemWindows. Older versions OR the layout flags
            // into the decor view's existing flags, so content lays out under the status and
            // navigation bars without clearing other flags.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(false);
            } else {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        // This is the same lazy instance as above, so it returns the view that was already set as
        // content.
        PrivacyView contentView = (PrivacyView) this.contentView.getValue();
        PrivacyInfo model = this.model;
        contentView.setTitle(model.title);
        contentView.setSubtitle(model.subtitle);
        contentView.setItems(model.items, new LambdaDispatcher2(this, 20));
        contentView.setFooter(model.footerTitle, model.footerDetails);
    }
}
