/*
 * A pager adapter that builds one page per Items entry. Each page is a WebView showing the item's
 * image and HTML description inside a styled box, dark or light according to the saved night-mode
 * flag. The flag is read when a page is instantiated, so pages already built keep their colours
 * until they are created again. Tapping a page calls the hosting Context, which must implement
 * OnTextClickListener, passing the item and the fixed id 100. Each page is added to the container
 * when created and removed when destroyed, and the page view itself is the key object the pager
 * compares.
 */
package com.tornelix.fnaf3.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tornelix.fnaf3.ApplicationStatus;
import com.tornelix.fnaf3.R;
import com.tornelix.fnaf3.javafile.Items;

import java.util.List;

public class PageViewer extends PagerAdapter {
	Context context;
	LayoutInflater inflater;
	List<Items> items;
	private boolean showDeleteButton = false;
	private ApplicationStatus status;
	/**
	 * Relative references in the page HTML, such as an image value that is a bare file name,
	 * resolve against the img folder in the app's assets.
	 */
	private static final String BASE_URL="file:///android_asset/img/";

	public void setShowDeleteButton(boolean showDeleteButton) {
		this.showDeleteButton = showDeleteButton;

	}

	public PageViewer(Context context, List<Items> items) {
		this.context = context;
		this.items = items;
		status = new ApplicationStatus(context);
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added, so the container holds only the pages
		// the pager still keeps.
		container.removeView((View) object);

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = inflater.inflate(R.layout.webview, null);
		WebView description = (WebView) v.findViewById(R.id.webView);

		final Items item = items.get(position);
		// The listener is cast when the handler is built, so a Context that does not implement
		// OnTextClickListener fails with ClassCastException as soon as the page is created, not
		// when it is tapped.
		v.setOnClickListener(new TextClickHandler(item, 100));


		// The two templates differ only in their colour rules: a #272727 body and #444444 box for
		// night, and a #eeeeee body and white box for day.
		if (status.getNightModeStatus()) {

			description
					.loadDataWithBaseURL(
							BASE_URL,
							"<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/><meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\"><link href='http://fonts.googleapis.com/css?family=Open+Sans:400,700' rel='stylesheet' type='text/css'><style type=\"text/css\">body {background-color:#272727;color:fff}.all-box {width:82%;font-family: 'Open Sans', sans-serif;background-color:#444444;-webkit-box-shadow: 0 2px 4px rgba(0,0,0,0.1);box-shadow: 0 2px 4px rgba(0,0,0,0.1); padding:25px; border-radius:5px; margin:0 auto;} .all-box h3 {font-size: 20px;padding:0; margin:0;}.all-box h3 {font-size: 20px; font-weight:normal; padding:0; margin:0;} .all-box img {margin:10px 0; width:100%;}</style></head><body><div class=\"all-box\"><img src=\""
									+ item.getImage()
                                    + "\"/>"
									+ item.getDescription()
									+ "</div></body></html>", "text/html",
							"UTF-8", null);
		} else {
			description
					.loadDataWithBaseURL(
							BASE_URL,
							"<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/><meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\"><link href='http://fonts.googleapis.com/css?family=Open+Sans:400,700' rel='stylesheet' type='text/css'><style type=\"text/css\">body {background-color:#eeeeee;}.all-box {width:82%;font-family: 'Open Sans', sans-serif;background-color:#fff;-webkit-box-shadow: 0 2px 4px rgba(0,0,0,0.1);box-shadow: 0 2px 4px rgba(0,0,0,0.1); padding:25px; border-radius:5px; margin:0 auto;} .all-box h3 {font-size: 20px;padding:0; margin:0;}.all-box h3 {font-size: 20px; font-weight:normal; padding:0; margin:0;} .all-box img {margin:10px 0; width:100%;}</style></head><body><div class=\"all-box\"><img src=\""
									+ item.getImage()
                                    + "\"/>"
									+ item.getDescription()
									+ "</div></body></html>", "text/html",
							"UTF-8", null);
		}

		// The pager expects instantiateItem to attach the page to the container itself before
		// returning it.
		container.addView(v);
		return v;
	}

	class TextClickHandler implements android.view.View.OnClickListener {
		Items item;
		int resourceId;
		OnTextClickListener listener;

		public TextClickHandler(Items item, int resourceId) {
			this.item = item;
			this.resourceId = resourceId;
			// Ties every page tap to the adapter's Context, which receives the callback.
			listener = (OnTextClickListener) context;
		}

		@Override
		public void onClick(View v) {

			notifyParentActivity();
		}

		private void notifyParentActivity() {
			listener.onTextClick(item, resourceId);
		}

	}

	/**
	 * Implemented by the Context given to the constructor; the id it receives is the handler's
	 * resourceId, 100 for every page.
	 */
	public interface OnTextClickListener {
		public void onTextClick(Items bookMarkItem, int id);
	}

}
