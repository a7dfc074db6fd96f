/*
 * Maps string resource names to Chinese UI text held in one static table, filled when the class
 * loads, so callers can fetch labels by name without Android resource files. The single lookup
 * method returns an empty string rather than null, so its result can be passed straight to a text
 * setter.
 */
package com.oblelio.fusionsdk.resource.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceString {

    /**
     * Shared by all callers; only the static block writes to it, and getString only reads it.
     */
    private static Map<String,String> resourceStringMap = new HashMap<String, String>();
    static {
        // Each put keys one name to its display text; HashMap keeps one entry per key, so a
        // repeated key would replace the earlier text.
        resourceStringMap.put("kkuu_sdk_ver_name","版本号：2.1.0");
        resourceStringMap.put("oblelio","万界");
        resourceStringMap.put("txtChongZhiJiner","充值金额:");
        resourceStringMap.put("txtLijiZhifu","立即支付");
        resourceStringMap.put("jy_lw_one_key_register","一键注册");
        resourceStringMap.put("jy_lw_enter_game","进入游戏");
        resourceStringMap.put("jy_lw_input_pwd","请输入密码");
        resourceStringMap.put("txtLianxiKefuQQ","提示：若遇到无法到账的情况，请联系客服QQ：");
        resourceStringMap.put("jy_lw_input_account","请输入账号");
        // The length limits in these two hints are display text only; nothing in this class checks
        // input against them.
        resourceStringMap.put("jy_input_6_16_num_or_english_account","帐号由6-16位数字、字母组成");
        resourceStringMap.put("jy_input_6_16_num_or_english_pwd","密码支持6-16位字母、数字");
        resourceStringMap.put("forget_pew","忘记密码");
        resourceStringMap.put("jy_lw_account_login","KKUU账号登录");
        resourceStringMap.put("jy_account_reg", "KKUU账号注册");
        resourceStringMap.put("oblelio_reg_account", "注册账号");
        resourceStringMap.put("login_cancel", "登录取消");
        resourceStringMap.put("request_fail", "网络请求失败");
        resourceStringMap.put("show_floatviwe_before_create", "调用悬浮窗显示方法之前必须先创建悬浮窗");
        resourceStringMap.put("jy_lw_forum","论坛");
        resourceStringMap.put("jy_lw_gift","礼包");
        resourceStringMap.put("jy_lw_account","账户");
        resourceStringMap.put("jy_lw_help","帮助");
        resourceStringMap.put("jy_sure","确认");
        resourceStringMap.put("jy_back","返回");
        resourceStringMap.put("jy_cancel","取消");
        resourceStringMap.put("guset_login","游客登录");
        resourceStringMap.put("jy_lw_recommended","推荐");
        resourceStringMap.put("jy_lw_hide","隐藏");
        resourceStringMap.put("jy_lw_platform","KKUU游戏平台");
        resourceStringMap.put("jy_lw_gift_center","礼包中心");
        resourceStringMap.put("jy_lw_help_center","帮助中心");
        resourceStringMap.put("jy_lw_recomemnd_center","游戏推荐");
        resourceStringMap.put("jy_lw_gift_name","礼包名");
        resourceStringMap.put("jy_game_player","KKUU游戏玩家");
        resourceStringMap.put("jy_modify_pass","修改密码");
        resourceStringMap.put("jy_lw_gift_get_success","领取成功");
        resourceStringMap.put("jy_lw_copy","复制");
        resourceStringMap.put("jy_lw_close","关闭");
        resourceStringMap.put("jy_recharge_reorder","充值记录");
        resourceStringMap.put("jy_lw_no_reg_account","您还未有注册的账号");
        resourceStringMap.put("jy_lw_order_num","订单号");
        resourceStringMap.put("jy_lw_game_name2","游戏名");
        resourceStringMap.put("jy_lw_pay_money","金额(元)");
        resourceStringMap.put("jy_lw_pay_time","时间");
        resourceStringMap.put("jy_lw_your_account","你的账号为：");
        resourceStringMap.put("jy_lw_current_pwd","当前密码");
        resourceStringMap.put("jy_lw_new_pwd","新密码");
        resourceStringMap.put("confirm_commit","确认提交");
        resourceStringMap.put("logout","退出登录");
        resourceStringMap.put("jy_gift_get","领取");
        resourceStringMap.put("jy_pay_type_title","支付方式：");
        resourceStringMap.put("jy_pay_type_wx","微信支付");
        resourceStringMap.put("jy_pay_type_bank","银行卡支付");
        resourceStringMap.put("jy_pay_type_alipay","支付宝支付");
        resourceStringMap.put("jy_pay_type_card","信用卡支付");
        resourceStringMap.put("jy_pay_msg_down","更多支付方式");
        resourceStringMap.put("jy_pay_msg_up","收起");
        resourceStringMap.put("jy_progressbar_text","页面加载中");
    }

    /**
     * 根据资源名获取资源值
     */
    public static String getString(String resourceName){
        // Empty string is the fallback for a null or empty name, a missing key, or an entry whose
        // text is empty, since TextUtils.isEmpty treats null and zero length alike.
        String value = "";
        if(!TextUtils.isEmpty(resourceName)) {
            // The map is read twice, once to test and once to return; both reads see the same
            // entry because nothing changes the table after loading.
            value = !TextUtils.isEmpty(resourceStringMap.get(resourceName)) ? resourceStringMap.get(resourceName) : value;
        }
        return value;
    }

}
