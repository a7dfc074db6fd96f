/*
 * Keeps a static table of dimension names to float values, filled once when the class loads, and
 * returns the stored value for a name.
 */
package com.oblelio.fusionsdk.resource.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceDimens {

    private static Map<String, Float> resourceFloatMap = new HashMap<String, Float>();

    static {
        resourceFloatMap.put("jy_login_layout_width_size", 330f);
    }

    /**
     * 根据资源名获取资源值
     */
    public static Float getString(String resourceName) {
        // Unknown, null or empty names give 0f, never null.
        Float value = 0f;
        if (!TextUtils.isEmpty(resourceName)) {
            value = resourceFloatMap.get(resourceName) != null ? resourceFloatMap.get(resourceName) : value;
        }
        return value;
    }

}
