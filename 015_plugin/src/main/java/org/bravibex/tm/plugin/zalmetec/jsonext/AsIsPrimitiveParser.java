/*
 * Declares an Object-typed JsonPrimitiveParser that adds no members of its own.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

public class AsIsPrimitiveParser implements JsonPrimitiveParser<Object> {

}
