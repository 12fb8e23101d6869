package org.bravibex.tm.service.testautomation.cleanup;

import org.bravibex.tm.domain.project.AutomatedSuiteCleanupPolicy;

/** The cleanup policy of a project. */
public record ProjectCleanupSetting(long projectId, String projectName, AutomatedSuiteCleanupPolicy policy) {
}
