package org.bravibex.tm.service.internal.dto.testautomation;

import java.util.Date;
import java.util.List;

import org.bravibex.tm.domain.testautomation.AnalysisStatus;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;

/** A scoring analysis and its progress, as shown to its launcher and sent on its event stream. */
public record TestCandidateAnalysisDto(Long analysisId, List<String> projectNames, int nbTotalCandidates, int nbProcessedCandidates,
		AnalysisStatus status, String evaluatedBy, Date createdOn, Date terminatedOn) {

	/**
	 * The analysis's creator becomes evaluatedBy.
	 */
	public static TestCandidateAnalysisDto fromAnalysis(TestCandidateAnalysis analysis) {
		return builder().withAnalysisId(analysis.getId()).withProjectNames(analysis.getProjectNames())
			.withNbTotalCandidates(analysis.getNbOfTotalTestCases()).withNbProcessedCandidates(analysis.getNbOfProcessedTestCases())
			.withStatus(analysis.getStatus()).withEvaluatedBy(analysis.getCreatedBy()).withCreatedOn(analysis.getCreatedOn())
			.withTerminatedOn(analysis.getTerminatedOn()).build();
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private Long analysisId;
		/**
		 * Defaults to an empty, unmodifiable list, so a build without withProjectNames never gives
		 * null; withProjectNames(null) still can.
		 */
		private List<String> projectNames = List.of();
		/**
		 * Counts left unset build as 0.
		 */
		private int nbTotalCandidates;
		private int nbProcessedCandidates;
		private AnalysisStatus status;
		private String evaluatedBy;
		private Date createdOn;
		private Date terminatedOn;

		/**
		 * Built only through builder().
		 */
		private Builder() {
		}

		public Builder withAnalysisId(Long analysisId) {
			this.analysisId = analysisId;
			return this;
		}

		public Builder withProjectNames(List<String> projectNames) {
			// The list is kept as given; later changes to it show in the built record.
			this.projectNames = projectNames;
			return this;
		}

		public Builder withNbTotalCandidates(int nbTotalCandidates) {
			this.nbTotalCandidates = nbTotalCandidates;
			return this;
		}

		public Builder withNbProcessedCandidates(int nbProcessedCandidates) {
			this.nbProcessedCandidates = nbProcessedCandidates;
			return this;
		}

		public Builder withStatus(AnalysisStatus status) {
			this.status = status;
			return this;
		}

		public Builder withEvaluatedBy(String evaluatedBy) {
			this.evaluatedBy = evaluatedBy;
			return this;
		}

		public Builder withCreatedOn(Date createdOn) {
			this.createdOn = createdOn;
			return this;
		}

		public Builder withTerminatedOn(Date terminatedOn) {
			this.terminatedOn = terminatedOn;
			return this;
		}

		/**
		 * Nothing is checked: unset objects build as null. Each call makes a new record from the
		 * current values.
		 */
		public TestCandidateAnalysisDto build() {
			return new TestCandidateAnalysisDto(analysisId, projectNames, nbTotalCandidates, nbProcessedCandidates, status, evaluatedBy,
				createdOn, terminatedOn);
		}
	}
}
