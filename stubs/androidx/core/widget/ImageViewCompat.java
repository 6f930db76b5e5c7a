package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * Stand-in for androidx.core's ImageViewCompat, which the reachable registries don't serve: hands
 * on to the platform's own call.
 */
public final class ImageViewCompat {

    private ImageViewCompat() {
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }
}
