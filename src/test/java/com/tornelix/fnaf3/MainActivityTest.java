/*
 * Drives the real MainActivity under Robolectric, using the app's own assets: two categories,
 * Birds then Trees, with Robin, Sparrow and Owl among the birds and Oak among the trees. The
 * helpers idle the main looper, take the current content view, and tap rows with performItemClick.
 * Pages are WebViews found by the image path in their loaded HTML. Bookmarks are checked through a
 * second DataBaseHendler, and night mode through a fresh ApplicationStatus.
 */
package com.tornelix.fnaf3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs, through MainActivity as it joins the adapters, the store and the night mode flag.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private DataBaseHendler store;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the categories list is already set as content.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		store = new DataBaseHendler(activity);
	}

	private View shown() {
		// Lets posted work and layout run; ListView has no row children until it is laid out.
		shadowOf(Looper.getMainLooper()).idle();
		// The first child of the content frame is whatever setContentView set last.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View row(int position) {
		return ((ListView) shown()).getChildAt(position);
	}

	private String rowTitle(int position) {
		return ((TextView) row(position).findViewById(R.id.txtRecipeTitle)).getText().toString();
	}

	private void tap(int position) {
		ListView list = (ListView) shown();
		// MainActivity ignores the row id, so 0 is passed.
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	/**
	 * The pager's page that shows an image. WebView is not laid out under Robolectric, so the
	 * page is found by what it holds and the pager's current item is checked apart.
	 */
	private WebView page(String image) {
		ViewPager pager = (ViewPager) shown();
		for (int i = 0; i < pager.getChildCount(); i++) {
			WebView page = (WebView) pager.getChildAt(i);
			// Pages hold their HTML as data given to loadDataWithBaseURL, and the image path tells
			// one article from another.
			if (html(page).contains("img/" + image)) {
				return page;
			}
		}
		throw new AssertionError("no page of " + image);
	}

	private String html(WebView page) {
		return shadowOf(page).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void startsOnCategories() {
		assertEquals(2, ((ListView) shown()).getCount());
		assertEquals("Birds", rowTitle(0));
		assertEquals("Trees", rowTitle(1));
		assertNotNull(((ImageView) row(0).findViewById(R.id.imgRecipeIcon)).getDrawable());
	}

	@Test
	public void categoryShowsItsArticlesWithImages() {
		tap(1);
		assertEquals(2, ((ListView) shown()).getCount());
		assertEquals("Oak", rowTitle(0));
		assertEquals("A broad tree that bears acorns.", ((TextView) row(0)
				.findViewById(R.id.txtrecipeDesc)).getText().toString().trim());
		ImageView image = (ImageView) row(1).findViewById(R.id.imgRecipeIcon);
		// Row 1's image may arrive later, so this polls up to 50 times 100 ms of looper time
		// before asserting.
		for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertNotNull(image.getDrawable());
	}

	@Test
	public void articleOpensPagerAtIt() {
		tap(0);
		tap(1);
		// Birds, then its second article: the pager opens at index 1, the Sparrow page.
		assertEquals(1, ((ViewPager) shown()).getCurrentItem());
		assertTrue(html(page("sparrow.png")).contains("A small brown bird"));
	}

	@Test
	public void pageClickSavesThenRemovesBookmark() {
		tap(1);
		tap(0);
		page("oak.png").performClick();
		assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
		// Oak is item "1" of category "2". The swapped-looking pair ("1","1") must not be saved.
		assertTrue(store.isExits("2", "1"));
		assertFalse(store.isExits("1", "1"));
		page("oak.png").performClick();
		assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
		assertFalse(store.isExits("2", "1"));
	}

	@Test
	public void bookmarkListOpensItsPages() {
		tap(0);
		// The third Birds article, Owl, is bookmarked from its page.
		tap(2);
		page("owl.png").performClick();
		activity.onBackPressed();
		// Two Backs: pager to Birds list, then to categories. The bookmarks menu is then opened
		// from there.
		activity.onBackPressed();
		shadowOf(activity).clickMenuItem(R.id.bookmarks);
		assertEquals(1, ((ListView) shown()).getCount());
		assertEquals("Owl", rowTitle(0));
		tap(0);
		assertEquals(0, ((ViewPager) shown()).getCurrentItem());
		// Clicking the bookmarked page removes it. Back from a bookmark pager rereads the store,
		// so the list empties.
		page("owl.png").performClick();
		activity.onBackPressed();
		assertEquals(0, ((ListView) shown()).getCount());
	}

	@Test
	public void backGoesFromPagerToListToCategoriesThenCloses() {
		tap(0);
		tap(0);
		activity.onBackPressed();
		assertEquals("Robin", rowTitle(0));
		activity.onBackPressed();
		assertEquals("Birds", rowTitle(0));
		// After two Backs the categories are shown, and only the third Back finishes.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nightModeRecoloursListsAndNewPages() {
		View row = row(0);
		assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
		shadowOf(activity).clickMenuItem(R.id.night_mode);
		// The flag outlives the menu call: a new ApplicationStatus reads it as on.
		assertTrue(new ApplicationStatus(activity).getNightModeStatus());
		row = row(0);
		assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());
		assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.txtRecipeTitle))
				.getCurrentTextColor());
		tap(0);
		row = row(0);
		assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());
		assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.txtrecipeDesc))
				.getCurrentTextColor());
		tap(0);
		// Pages built while night mode is on get the dark page style.
		assertTrue(html(page("robin.png")).contains("background-color:#272727;color:fff"));
		activity.onBackPressed();
		// Turning night mode off again brings back black titles and the light page style.
		shadowOf(activity).clickMenuItem(R.id.night_mode);
		assertEquals(Color.BLACK, ((TextView) row(0).findViewById(R.id.txtRecipeTitle))
				.getCurrentTextColor());
		tap(0);
		assertTrue(html(page("robin.png")).contains("background-color:#eeeeee;"));
	}
}
