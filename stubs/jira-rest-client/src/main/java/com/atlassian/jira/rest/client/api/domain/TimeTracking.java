package com.atlassian.jira.rest.client.api.domain;

/**
 * The time tracking of an issue, in minutes: estimated at first, remaining, spent.
 */
public class TimeTracking {

	private final Integer originalEstimateMinutes;

	private final Integer remainingEstimateMinutes;

	private final Integer timeSpentMinutes;

	public TimeTracking(Integer originalEstimateMinutes, Integer remainingEstimateMinutes, Integer timeSpentMinutes) {
		this.originalEstimateMinutes = originalEstimateMinutes;
		this.remainingEstimateMinutes = remainingEstimateMinutes;
		this.timeSpentMinutes = timeSpentMinutes;
	}

	public Integer getOriginalEstimateMinutes() {
		return originalEstimateMinutes;
	}

	public Integer getRemainingEstimateMinutes() {
		return remainingEstimateMinutes;
	}

	public Integer getTimeSpentMinutes() {
		return timeSpentMinutes;
	}

	@Override
	public String toString() {
		return "TimeTracking{originalEstimateMinutes=" + originalEstimateMinutes + ", remainingEstimateMinutes="
			+ remainingEstimateMinutes + ", timeSpentMinutes=" + timeSpentMinutes + "}";
	}
}
