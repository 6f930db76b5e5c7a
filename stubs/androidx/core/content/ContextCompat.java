package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for androidx.core's ContextCompat, which the reachable registries don't serve: hands on
 * to the platform's own call.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
