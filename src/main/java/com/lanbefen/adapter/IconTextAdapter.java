/*
 * Supplies spinner rows for a list of OperatorItem values, each row showing the item's icon
 * resource and name. The closed spinner and its drop-down use the same row layout, because
 * getDropDownView hands off to getView.
 */
package com.lanbefen.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.recharge.OperatorItem;

import in.co.veldezo.R;

import java.util.ArrayList;

public class IconTextAdapter extends ArrayAdapter<OperatorItem> {

  LayoutInflater inflater;
  int layoutRes;
  ArrayList<OperatorItem> items;

  public IconTextAdapter(Activity context, int xmlRes, int textViewResourceId,
                         ArrayList<OperatorItem> items) {
    // The superclass is given textViewResourceId, but getView never calls super, so rows come from
    // the layout passed as xmlRes.
    super(context, textViewResourceId, items);
    this.items = items;
    inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    layoutRes = xmlRes;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on each call and convertView is ignored. The layout needs views with
    // ids img and txt; otherwise findViewById returns null and the chained call throws.
    View mySpinner = inflater.inflate(
            layoutRes, parent, false);
    ((ImageView) mySpinner.findViewById(R.id.img))
            .setImageResource(items.get(position).getIconRes());
    ((TextView) mySpinner.findViewById(R.id.txt))
            .setText(items.get(position).getName());
    return mySpinner;
  }

}
