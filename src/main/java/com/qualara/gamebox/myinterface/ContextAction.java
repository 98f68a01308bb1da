/*
 * Default helpers that route resource, string, drawable, color, activity-start and system-service
 * lookups through the one abstract getContext(), so an implementer supplies only that method.
 * Drawables, colors and services go through ContextCompat.
 */
package com.qualara.gamebox.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public interface ContextAction {
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    default String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    default void startActivity(Intent intent) {
        if (!(getContext() instanceof Activity)) {
            // This is Intent.FLAG_ACTIVITY_NEW_TASK; the platform requires it when an activity is
            // started from a context that is not an Activity, such as an application context.
            intent.addFlags(268435456);
        }
        getContext().startActivity(intent);
    }

    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
