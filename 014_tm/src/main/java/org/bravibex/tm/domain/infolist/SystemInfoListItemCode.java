package org.bravibex.tm.domain.infolist;

/**
 * The built-in info list items, which nobody may change.
 */
public final class SystemInfoListItemCode {

	private SystemInfoListItemCode() {
	}

	/**
	 * @throws IllegalArgumentException when the item is a built-in one
	 */
	public static void verifyModificationPermission(InfoListItem item) {
		// Built-in status comes from the entity subclass (discriminator "SYS"), not from the
		// item's code. A user item passes whatever its code is.
		if (item instanceof SystemListItem) {
			throw new IllegalArgumentException("The built-in info list item " + item.getCode() + " cannot be changed");
		}
	}
}
