package org.bravibex.tm.domain.chart;

import org.bravibex.tm.domain.query.QueryColumnPrototype;
import org.bravibex.tm.domain.query.QueryColumnPrototypeInstance;

/**
 * A measure of a chart, built on one query column prototype.
 */
public class MeasureColumn implements QueryColumnPrototypeInstance {

	private QueryColumnPrototype column;

	@Override
	public QueryColumnPrototype getColumn() {
		return column;
	}

	@Override
	public void setColumn(QueryColumnPrototype column) {
		this.column = column;
	}
}
