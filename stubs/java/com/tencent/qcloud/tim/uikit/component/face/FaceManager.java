// Stand-in for TUIKit: the emoji the kit knows ("[name]" codes) and a small drawn picture for each.
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FaceManager {
    private static final String[] FILTERS = {"[微笑]", "[大笑]", "[哭]", "[爱心]", "[再见]"};
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFF2196F3, 0xFFE91E63, 0xFF4CAF50};
    private static final Map<String, Bitmap> cache = new HashMap<>();

    public static String[] getEmojiFilters() {
        return FILTERS.clone();
    }

    /** The picture of an emoji code, or null for a code the kit doesn't know. */
    public static synchronized Bitmap getEmoji(String code) {
        int i = Arrays.asList(FILTERS).indexOf(code);
        if (i < 0) return null;
        Bitmap b = cache.get(code);
        if (b == null) {
            b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(COLORS[i]);
            new Canvas(b).drawCircle(24, 24, 22, p);
            cache.put(code, b);
        }
        return b;
    }
}
