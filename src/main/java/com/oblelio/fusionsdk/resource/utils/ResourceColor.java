package com.oblelio.fusionsdk.resource.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceColor {

    /**
     * Filled once in the static block below and only read afterwards.
     */
    private static Map<String,String> resourceColorMapMap = new HashMap<String, String>();
    static {
        resourceColorMapMap.put("jy_lw_link_default_color","#FD8325");
        resourceColorMapMap.put("jy_black", "#000000");
        resourceColorMapMap.put("jy_white", "#ffffff");
    }

    /**
     * 根据资源名获取资源值
     */
    public static String getColor(String resouceName){
        String color = "#ffffff";
        if(!TextUtils.isEmpty(resouceName)) {
            color = resourceColorMapMap.get(resouceName) != null ? resourceColorMapMap.get(resouceName) : color;
        }
        return color;
    }
}
