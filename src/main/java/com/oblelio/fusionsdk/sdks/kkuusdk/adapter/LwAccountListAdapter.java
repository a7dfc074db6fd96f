/*
 * Binds a list of KkuuAccountInfo entries to rows of a named popup-list layout loaded through
 * CustomResourceMgmt, and each row shows its entry's account text. Rows are found by view tag and
 * recycled through a ViewHolder kept in the row's own tag. Each bind also gives the row a
 * pressed-state background.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblelio.fusionsdk.resource.utils.CustomResourceMgmt;
import com.oblelio.fusionsdk.resource.utils.ResourceUtils;
import com.oblelio.fusionsdk.sdks.kkuusdk.entity.KkuuAccountInfo;

import java.util.ArrayList;

public class LwAccountListAdapter extends BaseAdapter {

    private Context mContext;
    private CustomResourceMgmt crMgmt;
    //用于数据存储的list
    private ArrayList<KkuuAccountInfo> mResourceData;


    /**
     * Holds the two tagged child views, looked up once per inflated row.
     */
    private static class ViewHolder {
        TextView accountTv;
        RelativeLayout contentLayout;
    }

    public LwAccountListAdapter(Context context, ArrayList<KkuuAccountInfo> resourceData) {
        this.mContext = context;
        // Stored by reference; getCount and getView read this list directly, so it must not be
        // null.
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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = CustomResourceMgmt.getInstance(mContext).getLayout("jy_lw_popwin_list_item");
            viewHolder.accountTv = (TextView) convertView.findViewWithTag("popwin_account_tv");
            viewHolder.contentLayout = (RelativeLayout) convertView.findViewWithTag("jy_lw_popwin_list_item_layout");
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The background is reset on every bind, so recycled rows match newly inflated ones.
        ResourceUtils.setBackground(viewHolder.contentLayout, crMgmt.getStatusDrawable("list_item_bg_pressed","abc_list_pressed_holo_light", true));
        KkuuAccountInfo itemObject = mResourceData.get(position);
        // Whatever getAccount returns is shown as is; no formatting or fallback is applied here.
        viewHolder.accountTv.setText(itemObject.getAccount());
        return convertView;
    }

}
