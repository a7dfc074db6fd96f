/*
 * Binds a list of gift records, each a HashMap, to rows loaded from a named layout through
 * CustomResourceMgmt, finding child views by tag rather than id. getView reuses recycled rows
 * through a ViewHolder stored as the row's tag. On each bind it reapplies the arrow icon and
 * pressed background, then fills the gift name and an expiry line built from a time in seconds.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblelio.fusionsdk.resource.utils.CustomResourceMgmt;
import com.oblelio.fusionsdk.resource.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class JyGiftListAdapter extends BaseAdapter {

    private Context mContext;
    private CustomResourceMgmt crMgmt;
    //用于数据存储的list
    private ArrayList<HashMap<String, Object>> mResourceData;

    /**
     * Caches the tag lookups so a recycled row skips findViewWithTag on each bind.
     */
    private static class ViewHolder {
        TextView giftNameTv;
        TextView endTimeTv;
        ImageView rightImageView;
        LinearLayout contentLayout;
    }

    public JyGiftListAdapter(Context context, ArrayList<HashMap<String, Object>> resourceData) {
        this.mContext = context;
        // The list is kept by reference, so getCount and getView read the caller's current list;
        // it must not be null.
        this.mResourceData = resourceData;
        this.crMgmt = CustomResourceMgmt.getInstance(mContext);
    }

    @Override
    public int getCount() {
        return mResourceData.size();
    }

    @Override
    public Object getItem(int position) {
        return mResourceData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = CustomResourceMgmt.getInstance(mContext).getLayout("jy_lw_gift_list_item");
            viewHolder.giftNameTv = (TextView) convertView.findViewWithTag("gift_name");
            viewHolder.endTimeTv = (TextView) convertView.findViewWithTag("end_time");
            viewHolder.rightImageView = (ImageView) convertView.findViewWithTag("show_account_ig");
            viewHolder.contentLayout = (LinearLayout) convertView.findViewWithTag("jy_lw_gift_list_item_layout");
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Icon and background are set on every bind, not only on inflation, so new and recycled
        // rows look the same.
        ResourceUtils.setImageViewSrc(viewHolder.rightImageView, crMgmt.getDrawable("jy_lw_ar_right", false));
        ResourceUtils.setBackground(viewHolder.contentLayout, crMgmt.getStatusDrawable("list_item_bg_pressed","abc_list_pressed_holo_light", true));
        HashMap<String, Object> itemMap = mResourceData.get(position);
        viewHolder.giftNameTv.setText((String) itemMap.get("gift_name"));
        // 时间以秒为单位
        int startTime = (int) itemMap.get("gift_stime");
        int endTime = (int) itemMap.get("gift_etime");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Seconds become milliseconds through a long multiplier, so the product cannot overflow
        // int; for example 1700000000 seconds becomes 1700000000000 ms, which is then formatted as
        // yyyy-MM-dd.
        String endTimeStr = formatter.format(endTime*1000L);
        String giftUseTime = "有效时间：" + endTimeStr;
        // 结束时间为0表示永久有效
        if(endTime==0){
            giftUseTime = "有效时间：永久有效";
        }
        viewHolder.endTimeTv.setText(giftUseTime);
        return convertView;
    }

}
