/*
 * A list adapter that shows each Items entry's subtitle with an icon decoded from the app's assets
 * under img/. Rows get black or white backgrounds according to the night-mode flag. The
 * ApplicationStatus is created once in the constructor, but the flag is read on every bind, so
 * newly bound rows follow the current setting.
 */
package com.tornelix.fnaf3.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornelix.fnaf3.ApplicationStatus;
import com.tornelix.fnaf3.R;
import com.tornelix.fnaf3.javafile.Items;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SubTitleAdapter extends BaseAdapter {

	private Context mContext;
	private List<Items> items;
	private ApplicationStatus status;

	public SubTitleAdapter(Context mContext, List<Items> items) {
		this.mContext = mContext;
		this.items = items;
		status = new ApplicationStatus(mContext);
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

		// Inflates only when the list has no recycled row to reuse; the title, colours and image
		// are all set again below.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.sub_title_list_item, null);
		}
		RelativeLayout mainLayout = (RelativeLayout) convertView
				.findViewById(R.id.wordpress_list_item);
		ImageView image = (ImageView) convertView
				.findViewById(R.id.imgRecipeIcon);
		TextView title = (TextView) convertView
				.findViewById(R.id.txtRecipeTitle);

		title.setText(item.getSubtitle());
		if (status.getNightModeStatus()) {
			// Backgrounds use colour resource ids here, while the text colours use Color
			// constants.
			mainLayout.setBackgroundResource(R.color.black);
			title.setTextColor(Color.WHITE);
		} else {
			mainLayout.setBackgroundResource(R.color.white);
			title.setTextColor(Color.BLACK);
		}
		AssetManager assetManager = mContext.getAssets();
		try {
			// The image value is treated as a file name under assets/img, and the bitmap is
			// decoded on the calling thread on every bind.
			InputStream stream = assetManager.open("img/" + item.getImage());
			image.setImageBitmap(BitmapFactory.decodeStream(stream));
			stream.close();
		} catch (IOException e) {

			// When the asset cannot be opened, the error is only logged, and the ImageView keeps
			// whatever bitmap the recycled row last showed.
			e.printStackTrace();
		}

		return convertView;
	}

}
