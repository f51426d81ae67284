/*
 * Handles a click on one row of a settings list, where type selects which of two adapter and
 * control-view classes to use and position is the clicked row index. A click may apply that row's
 * value and always closes the settings window.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public SettingsItemClickListener(RecyclerView.Adapter settingsAdapter, int selectedIndex, int settingsType) {
        this.type = settingsType;
        this.adapter = settingsAdapter;
        this.position = selectedIndex;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        int selectedIndex = this.position;
        RecyclerView.Adapter settingsAdapter = this.adapter;
        switch (i) {
            // Type 0 uses the StyledPlayerControlView from ExoPlayer and sets its playback speed
            // directly.
            case 0:
                com.google.android.exoplayer2.ui.g speedAdapter = (com.google.android.exoplayer2.ui.g) settingsAdapter;
                StyledPlayerControlView controlView = speedAdapter.l;
                // The value from the adapter's j array is applied only when the row differs from
                // the adapter's k, so clicking the row equal to k just closes the window.
                if (selectedIndex != speedAdapter.k) {
                    controlView.setPlaybackSpeed(speedAdapter.j[selectedIndex]);
                }
                controlView.settingsWindow.dismiss();
                return;
            // Any other type uses the adapter from the other package and applies the value through
            // r.a.
            default:
                io.bidmachine.media3.ui.i speedAdapter2 = (io.bidmachine.media3.ui.i) settingsAdapter;
                io.bidmachine.media3.ui.r controlView2 = speedAdapter2.l;
                if (selectedIndex != speedAdapter2.k) {
                    io.bidmachine.media3.ui.r.a(controlView2, speedAdapter2.j[selectedIndex]);
                }
                controlView2.l.dismiss();
                return;
        }
    }
}
