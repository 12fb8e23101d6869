package org.bravibex.tm.service.testautomation.security;

import org.bravibex.tm.domain.testautomation.AutomatedSuite;

/** Who may update an automated suite. */
public interface AutomatedSuitePermissionService {

	/** Throws AccessDeniedException unless the current user may execute the campaigns of the suite. */
	void checkPermissionsToUpdateAutomatedSuite(AutomatedSuite suite);
}
