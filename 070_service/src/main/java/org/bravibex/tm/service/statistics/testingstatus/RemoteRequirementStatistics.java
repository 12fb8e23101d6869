package org.bravibex.tm.service.statistics.testingstatus;

/**
 * How far the requirements synchronised from one remote item are tested: the share of their verifying test cases that
 * are written (redaction), of those test cases' planned items that were executed (verification), and of the executed
 * ones that succeeded (validation).
 */
public class RemoteRequirementStatistics {

	public final Rate redactionRate;

	public final Rate verificationRate;

	public final Rate validationRate;

	public RemoteRequirementStatistics(Rate redactionRate, Rate verificationRate, Rate validationRate) {
		this.redactionRate = redactionRate;
		this.verificationRate = verificationRate;
		this.validationRate = validationRate;
	}

	/** The statistics of both sets of requirements together. */
	public RemoteRequirementStatistics merge(RemoteRequirementStatistics other) {
		return new RemoteRequirementStatistics(redactionRate.add(other.redactionRate),
			verificationRate.add(other.verificationRate), validationRate.add(other.validationRate));
	}

	/** So many matching items out of so many. */
	public static class Rate {

		public final int matchingCount;

		public final int totalCount;

		public final int percentRoundedRate;

		public Rate(int matchingCount, int totalCount) {
			this.matchingCount = matchingCount;
			this.totalCount = totalCount;
			this.percentRoundedRate = totalCount == 0 ? 0 : Math.round(100f * matchingCount / totalCount);
		}

		Rate add(Rate other) {
			return new Rate(matchingCount + other.matchingCount, totalCount + other.totalCount);
		}
	}
}
