/*
 * Binds a list of Items to rows showing the title as plain text, the description parsed as HTML,
 * and an image that Picasso loads from the item's image value. Each row's colours follow the saved
 * night-mode flag, which is read again every time a row is bound, so rows bound after the flag
 * changes use the new colours.
 */
package com.tornelix.fnaf3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornelix.fnaf3.ApplicationStatus;
import com.tornelix.fnaf3.R;
import com.tornelix.fnaf3.javafile.Items;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Items> items;
	private ApplicationStatus status;
	LinearLayout linearLayout;

	public ItemListAdapter(Context mContext, List<Items> items) {
		this.mContext = mContext;
		this.items = items;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Items item = items.get(position);

		// A recycled row arrives as convertView, and a layout is inflated only when there is none.
		// Every field below is set again on each bind, so nothing from the row's previous item
		// remains except what the image load has not yet replaced.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item, null);
		}

		ImageView image = (ImageView) convertView
				.findViewById(R.id.imgRecipeIcon);
		TextView title = (TextView) convertView
				.findViewById(R.id.txtRecipeTitle);
		TextView dec = (TextView) convertView.findViewById(R.id.txtrecipeDesc);
		linearLayout = (LinearLayout) convertView
				.findViewById(R.id.wordpress_list_item);
		title.setText(item.getTitle());
		// Html.fromHtml turns markup in the description into styled text instead of showing the
		// tags.
		dec.setText(Html.fromHtml(item.getDescription()));

		// Set Dynamic color
		status = new ApplicationStatus(mContext);
		// A fresh ApplicationStatus is made on each bind, and the flag is read from preferences
		// each time.
		if (status.getNightModeStatus()) {
			dec.setTextColor(Color.WHITE);
			title.setTextColor(Color.WHITE);
			linearLayout.setBackgroundColor(Color.BLACK);
		} else {
			title.setTextColor(Color.BLACK);
			linearLayout.setBackgroundColor(Color.WHITE);
			dec.setTextColor(Color.BLACK);
		}
		try {
			// Picasso fetches and sets the image asynchronously; this catch covers only errors
			// thrown while the request is started, not a failed load.
			Picasso.with(mContext).load(item.getImage()).into(image);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
