package org.bravibex.tm.service.internal.testautomation.assistance.scoring;

import java.io.Serializable;

import org.bravibex.tm.service.annotation.IdCoercer;
import org.bravibex.tm.service.testautomation.assistance.scoring.TestCandidateScoringProcessor.AnalysisContext;

/** Locks a scoring batch on its analysis. */
public class AnalysisContextIdCoercer implements IdCoercer {

	@Override
	public Serializable coerce(Object id) {
		// The id must be an AnalysisContext; any other type fails with a ClassCastException.
		return ((AnalysisContext) id).analysisId();
	}
}
