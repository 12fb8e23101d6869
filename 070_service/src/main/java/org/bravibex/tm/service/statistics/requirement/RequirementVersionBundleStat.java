package org.bravibex.tm.service.statistics.requirement;

/**
 * The test statistics of a bundle of requirement versions.
 */
public class RequirementVersionBundleStat {

	/**
	 * The rates of a bundle, and the counts of test cases that they come from.
	 */
	public static class SimpleRequirementStats {

		/**
		 * The three rates. The counts below are the test cases they come from.
		 */
		private double redactionRate;

		private double verificationRate;

		private double validationRate;

		/**
		 * Counts of test cases at each stage, from all of them down to the validated ones.
		 */
		private int allTestCaseCount;

		private int redactedTestCase;

		private int plannedTestCase;

		private int verifiedTestCase;

		private int executedTestCase;

		private int validatedTestCase;

		public double getRedactionRate() {
			return redactionRate;
		}

		public double getVerificationRate() {
			return verificationRate;
		}

		public double getValidationRate() {
			return validationRate;
		}

		public int getAllTestCaseCount() {
			return allTestCaseCount;
		}

		public int getRedactedTestCase() {
			return redactedTestCase;
		}

		public int getPlannedTestCase() {
			return plannedTestCase;
		}

		public int getVerifiedTestCase() {
			return verifiedTestCase;
		}

		public int getExecutedTestCase() {
			return executedTestCase;
		}

		public int getValidatedTestCase() {
			return validatedTestCase;
		}
	}
}
