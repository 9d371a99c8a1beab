/*
 * Shows a list of categories read from the categories.json asset, then the articles of a tapped
 * category from items.json, then a pager over those articles that opens at the tapped one. The
 * same ListView and ViewPager are reused, and setContentView swaps between them. Whether
 * shownItems is null decides whether a tap or Back acts on categories or on articles. Clicks on a
 * page come back through onTextClick, which toggles that article's bookmark in DataBaseHendler.
 * The options menu lists the bookmarks or flips the night mode flag kept by ApplicationStatus.
 */
package com.tornelix.fnaf3;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.tornelix.fnaf3.adapter.ItemListAdapter;
import com.tornelix.fnaf3.adapter.PageViewer;
import com.tornelix.fnaf3.adapter.SubTitleAdapter;
import com.tornelix.fnaf3.javafile.Items;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The launcher: categories, a category's articles or the bookmarks in one list, and the pages of
 * that list in a pager.
 */
public class MainActivity extends Activity implements PageViewer.OnTextClickListener {

	/**
	 * Bookmark store, keyed by the pair of category id and item id.
	 */
	private DataBaseHendler dataBaseHendler;
	private ApplicationStatus status;
	private ListView listView;
	private ViewPager viewPager;
	private List<Items> categories;
	// The articles or bookmarks on the list, null while the categories are shown
	private List<Items> shownItems;
	/**
	 * True when shownItems came from the bookmark store, so Back from the pager reads the
	 * bookmarks again rather than reusing the old list.
	 */
	private boolean showingBookmarks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataBaseHendler = new DataBaseHendler(this);
		status = new ApplicationStatus(this);
		// Built once; onBackPressed tells whether the pager is on screen by whether it has a
		// parent.
		viewPager = new ViewPager(this);
		listView = new ListView(this);
		// One listener serves both modes: with shownItems null the position indexes categories,
		// otherwise it indexes shownItems.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (shownItems == null) {
					// Tapping row 1 of the categories keeps only the items.json entries whose
					// category id equals categories.get(1).getId().
					showItems(readItems("items.json", categories.get(position).getId()), false);
				} else {
					viewPager.setAdapter(new PageViewer(MainActivity.this, shownItems));
					// Set after the adapter, because before that the pager has no pages to select.
					viewPager.setCurrentItem(position);
					setContentView(viewPager);
				}
			}
		});
		// A null catId keeps every entry of the file.
		categories = readItems("categories.json", null);
		showCategories();
	}

	private void showCategories() {
		// Clearing shownItems switches taps and Back back to category mode.
		shownItems = null;
		listView.setAdapter(new SubTitleAdapter(this, categories));
		setContentView(listView);
	}

	private void showItems(List<Items> items, boolean bookmarks) {
		shownItems = items;
		showingBookmarks = bookmarks;
		listView.setAdapter(new ItemListAdapter(this, items));
		setContentView(listView);
	}

	/**
	 * Reads a JSON array of the assets into Items; with a catId, only the entries of that category.
	 */
	private List<Items> readItems(String fileName, String catId) {
		List<Items> list = new ArrayList<Items>();
		try {
			// The "\\A" delimiter makes next() return the whole stream as one token. An empty file
			// throws there, and the catch returns an empty list.
			Scanner scanner = new Scanner(getAssets().open(fileName), "UTF-8");
			JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
			scanner.close();
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				// getString throws when an entry has no category id. That ends the loop, and the
				// list keeps only the entries read before it.
				if (catId != null && !catId.equals(object.getString(DataBaseHendler.CAT_ID))) {
					continue;
				}
				Items items = new Items();
				items.setId(object.getString(DataBaseHendler.CAT_ID));
				// optString gives an empty string for a missing key, so categories without an item
				// id still load.
				items.setItemId(object.optString(DataBaseHendler.ITEM_ID));
				items.setTitle(object.optString(DataBaseHendler.TITLE));
				items.setSubtitle(object.optString("subtitle"));
				items.setDescription(object.optString(DataBaseHendler.DESCRIPTION));
				items.setImage(object.optString(DataBaseHendler.IMAGE));
				list.add(items);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void onTextClick(Items bookMarkItem, int id) {
		int message;
		// Toggles: an unsaved pair is saved, and a saved one is removed.
		if (!dataBaseHendler.isExits(bookMarkItem.getId(), bookMarkItem.getItemId())) {
			dataBaseHendler.svaeToLocl(bookMarkItem);
			message = R.string.bookmark_saved;
		} else {
			dataBaseHendler.removeFromFavourite(bookMarkItem);
			message = R.string.bookmark_removed;
		}
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.bookmarks) {
			showItems(dataBaseHendler.getBookMarkList(), true);
			return true;
		} else if (item.getItemId() == R.id.night_mode) {
			// The flag is stored, not held here. invalidateViews redraws the visible rows, which
			// the tests show taking the new colours.
			status.setNightModeStatus(!status.getNightModeStatus());
			listView.invalidateViews();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// setContentView(listView) detaches the pager, so a parent means the pager is currently
		// shown.
		if (viewPager.getParent() != null) {
			// A page may have removed a bookmark, so the bookmark list is read again
			showItems(showingBookmarks ? dataBaseHendler.getBookMarkList() : shownItems,
					showingBookmarks);
		} else if (shownItems != null) {
			// From an article or bookmark list, Back returns to the categories.
			showCategories();
		} else {
			// From the categories, Back falls to the default and finishes the activity.
			super.onBackPressed();
		}
	}
}
