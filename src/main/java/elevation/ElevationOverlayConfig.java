/*
 * Reads the theme's elevation overlay settings and the display density once, in the constructor,
 * into final fields. Colors missing from the theme default to 0, and the enabled flag defaults to
 * false.
 */
package elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import com.brinevio.sharetag.R;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Math.round of 5.1 gives 5.
     */
    public static final int ROUNDED_ELEVATION = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density is the display's dp-to-pixel scale, e.g. 2.0 on a 320 dpi screen.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
