/*
 * Plain holder of the values of one JSON entry or bookmark row, filled through its setters by
 * readItems and read by the adapters and the store.
 */
package com.tornelix.fnaf3.javafile;

/**
 * One category or article. The ids are kept as strings, as the bookmark store reads them back.
 */
public class Items {

	/**
	 * The category id, set for categories and articles alike, and the key readItems filters on.
	 */
	private String id;
	/**
	 * Together with id, identifies a bookmark. It is empty when the JSON entry lacks the key.
	 */
	private String itemId;
	private String title;
	private String subtitle;
	private String description;
	private String image;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
