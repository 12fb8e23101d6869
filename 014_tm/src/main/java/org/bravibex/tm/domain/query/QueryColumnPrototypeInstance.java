package org.bravibex.tm.domain.query;

/**
 * A use of a column prototype in a chart: an axis, a measure or a filter.
 */
public interface QueryColumnPrototypeInstance {

	/**
	 * The prototype this axis, measure or filter reads its values from.
	 */
	QueryColumnPrototype getColumn();

	void setColumn(QueryColumnPrototype column);
}
