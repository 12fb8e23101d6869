package org.bravibex.tm.domain.chart;

import java.util.ArrayList;
import java.util.List;

public class ChartDefinition {

	private final List<AxisColumn> axis = new ArrayList<>();

	private final List<MeasureColumn> measures = new ArrayList<>();

	private final List<Filter> filters = new ArrayList<>();

	public List<AxisColumn> getAxis() {
		return axis;
	}

	public List<MeasureColumn> getMeasures() {
		return measures;
	}

	public List<Filter> getFilters() {
		return filters;
	}
}
