/*
 * Handles a click by recording a click source on the enclosing video view's b_3, then running one
 * enclosing-view action when the reward template mode reports 902, otherwise another tagged
 * "video_play_click".
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class MBridgeVideoView$12$1 extends a_2 {
    final MBridgeVideoView$12 outer;
    
    MBridgeVideoView$12$1(final MBridgeVideoView$12 outer) {
        super();
        this.outer = outer;
    }
    
    @Override
    protected final void onNoDoubleClick(final View view) {
        // Text views report click source 1, any other view source 2
        if (view instanceof TextView) {
            this.outer.this$0.b_3.setTriggerClickSource(1);
        }
        else {
            this.outer.this$0.b_3.setTriggerClickSource(2);
        }
        // The mode is null-checked before f() is read; the 902 case returns early, so the
        // "video_play_click" call is skipped.
        if (this.outer.this$0.b_3.getRewardTemplateMode() != null && this.outer.this$0.b_3.getRewardTemplateMode().f() == 902) {
            MBridgeVideoView.access$39100(this.outer.this$0);
            return;
        }
        MBridgeVideoView.access$39200(this.outer.this$0, "video_play_click");
    }
}
