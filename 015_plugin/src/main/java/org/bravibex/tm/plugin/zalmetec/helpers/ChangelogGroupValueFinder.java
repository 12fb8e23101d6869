package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are collections of ChangelogItem; each
 * item is turned into a value by a {@link ChangelogItemValueFinder}, so the value for that custom field will be a
 * multivalued field.
 * 
 *
 */
class ChangelogGroupValueFinder extends CompositeValueFinder implements JiraValueFinder {

	public ChangelogGroupValueFinder() {
		// Input must be an Iterable of ChangelogItem; each item becomes one entry of the combined
		// value.
		super(new ChangelogItemValueFinder());
	}
}
