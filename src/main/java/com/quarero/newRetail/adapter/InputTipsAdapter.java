/*
 * Turns a list of AMap search tips into item_input_tip rows, one per tip. Each row shows the tip
 * name in one text view and district plus address in the other. The list is kept as passed in, not
 * copied, so later changes to it appear after notifyDataSetChanged.
 */
package com.quarero.newRetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.quarero.newRetail.R;

import java.util.List;

/**
 * The place tips under the map search box: name, then district and address.
 */
public class InputTipsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Tip> mListTips;

    public InputTipsAdapter(Context context, List<Tip> tipList) {
        this.mContext = context;
        this.mListTips = tipList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mListTips == null ? 0 : mListTips.size();
    }

    @Override
    public Tip getItem(int position) {
        return mListTips.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in. Every recycled row has
            // both texts overwritten below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_input_tip, parent, false);
        }
        // A null district or address becomes "", and trim drops the leftover space, so district
        // "Haidian" with no address shows just "Haidian".
        Tip tip = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_tip_name)).setText(tip.getName());
        ((TextView) convertView.findViewById(R.id.tv_tip_address)).setText(
                String.format("%s %s", tip.getDistrict() == null ? "" : tip.getDistrict(),
                        tip.getAddress() == null ? "" : tip.getAddress()).trim());
        return convertView;
    }
}
