/*
 * Holds a fixed in-code table of color names to hex strings, filled once when the class loads, and
 * looks a name up with white as the fallback.
 */
package com.oblelio.fusionsdk.resource.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceColor {

    private static Map<String,String> resourceColorMap = new HashMap<String, String>();
    static {
        resourceColorMap.put("jy_lw_link_default_color","#FD8325");
        resourceColorMap.put("jy_black", "#000000");
        resourceColorMap.put("jy_white", "#ffffff");
    }

    /**
     * 根据资源名获取资源值
     */
    public static String getColor(String resourceName){
        String color = "#ffffff";
        if(!TextUtils.isEmpty(resourceName)) {
            // A null or empty name, or a name with no entry, returns white.
            color = resourceColorMap.get(resourceName) != null ? resourceColorMap.get(resourceName) : color;
        }
        return color;
    }
}
