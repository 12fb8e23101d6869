package org.bravibex.tm.plugin.telneto.jsonext;

/**
 *
 * Other provider parsers who extend JsonPrimitiveParser only need to override the parse methods they care about. All
 * others will be by default parsed with the identity function
 *
 */
public class AsIsPrimitiveParser implements JsonPrimitiveParser<Object> {

}
