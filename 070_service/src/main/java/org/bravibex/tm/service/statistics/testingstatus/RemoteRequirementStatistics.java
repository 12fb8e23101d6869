package org.bravibex.tm.service.statistics.testingstatus;

/**
 * How far the tests of synchronised requirements have gone: how many of their test cases are written (redaction),
 * how many of their planned tests ran (verification), how many of those succeeded (validation).
 */
public class RemoteRequirementStatistics {

	public final Rate redactionRate = new Rate();

	public final Rate verificationRate = new Rate();

	public final Rate validationRate = new Rate();

	/**
	 * A share: how many match of how many, and the percentage rounded (0 of none).
	 */
	public static class Rate {

		public int matchingCount;

		public int totalCount;

		public int percentRoundedRate;

		void add(int matching, int total) {
			matchingCount += matching;
			totalCount += total;
			// Recomputed from the running sums, not averaged: 1 of 3 then 1 of 1 gives 2 of 4, 50.
			// No items gives 0.
			percentRoundedRate = totalCount == 0 ? 0 : (int) Math.round(100.0 * matchingCount / totalCount);
		}
	}

	/**
	 * Adds another's counts into this one, rate by rate; the other is left as it was.
	 */
	void add(RemoteRequirementStatistics other) {
		redactionRate.add(other.redactionRate.matchingCount, other.redactionRate.totalCount);
		verificationRate.add(other.verificationRate.matchingCount, other.verificationRate.totalCount);
		validationRate.add(other.validationRate.matchingCount, other.validationRate.totalCount);
	}
}
