package elevation;

import android.content.Context;

import androidx.activity.i_2;

import com.brinevio.sharetag.R;

import i3.b_2;

public final class ElevationOverlayConfig {
    /**
     * Math.round on a double returns a long, so the cast is needed; 5.1000000000000005 rounds to
     * 5.
     */
    public static final int ROUNDED_ELEVATION = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        this.enabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = i_2.h(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = i_2.h(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = i_2.h(context, R.attr.colorSurface, 0);
        // Density comes from the current display metrics, so it differs between devices.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
