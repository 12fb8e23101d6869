package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * Any object, its value will be calculated using its toString() method, assuming it wasnt a multivalued field (composite
 * finders will delegate this one to process the actual input)
 * 
 *
 */
class AsIsValueFinder extends AbstractValueFinder implements JiraValueFinder {

	/**
	 * The finder holds no state, so this shared instance can be reused. Null input throws
	 * NullPointerException at toString().
	 */
	public static final AsIsValueFinder INSTANCE = new AsIsValueFinder();

	public AsIsValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		return JiraValue.fromStrings(object.toString());
	}

}
