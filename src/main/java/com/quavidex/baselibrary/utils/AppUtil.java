/*
 * Reports whether the first locale of the context's configuration has the language code zh.
 */
package com.quavidex.baselibrary.utils;

import android.content.Context;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isZh(Context context) {
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
