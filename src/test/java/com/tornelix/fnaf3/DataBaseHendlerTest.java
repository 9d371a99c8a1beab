/*
 * Robolectric tests of DataBaseHendler, run against the test application's context. They check
 * that the store starts empty, that an ordered (category, item) pair matches only itself, and that
 * removal deletes every duplicate row of the pair and nothing else.
 */
package com.tornelix.fnaf3;

import com.tornelix.fnaf3.javafile.Items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The bookmark store's rules: pairs of ids, as strings against integer columns.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHendlerTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own store object. The first test
	 * expects no rows.
	 */
	private final DataBaseHendler store = new DataBaseHendler(RuntimeEnvironment.getApplication());

	private static Items item(String catId, String itemId) {
		Items items = new Items();
		items.setId(catId);
		items.setItemId(itemId);
		items.setTitle("t");
		return items;
	}

	@Test
	public void emptyStoreListsNothingAndHasNoPair() {
		assertEquals(0, store.getBookMarkList().size());
		assertFalse(store.isExits("5", "7"));
	}

	@Test
	public void isExitsMatchesStringIdsAgainstStoredPair() {
		store.svaeToLocl(item("5", "7"));
		assertTrue(store.isExits("5", "7"));
		// The pair is ordered: the same two ids swapped do not match.
		assertFalse(store.isExits("7", "5"));
		assertFalse(store.isExits("5", "8"));
	}

	@Test
	public void removeTakesEveryRowOfThePairOnly() {
		store.svaeToLocl(item("1", "2"));
		// Saving twice gives two rows. Removing the pair must take both, leaving only item "3".
		store.svaeToLocl(item("1", "2"));
		store.svaeToLocl(item("1", "3"));
		store.removeFromFavourite(item("1", "2"));
		assertFalse(store.isExits("1", "2"));
		assertEquals(1, store.getBookMarkList().size());
		assertEquals("3", store.getBookMarkList().get(0).getItemId());
	}
}
