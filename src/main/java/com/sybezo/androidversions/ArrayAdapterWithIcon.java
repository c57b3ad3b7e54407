package com.sybezo.androidversions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * List adapter for the menu sheet: row n shows items[n] with the drawable icons[n] on its left.
 */
public class ArrayAdapterWithIcon extends ArrayAdapter<String> {
	private Integer[] icons;

	public ArrayAdapterWithIcon(Context context, String[] items, Integer[] icons) {
		super(context, android.R.layout.select_dialog_item, items);
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView textView = (TextView)view.findViewById(android.R.id.text1);
		textView.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		// Keeps the word clear of its icon.
		textView.setCompoundDrawablePadding((int)(12 * getContext().getResources().getDisplayMetrics().density));
		return view;
	}
}
