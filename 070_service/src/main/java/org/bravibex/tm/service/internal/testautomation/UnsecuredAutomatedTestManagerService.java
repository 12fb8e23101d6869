/*
 * Extends the automated-test finder with project lookup by id and with operations that persist or
 * attach an AutomatedTest and remove one when it is unused.
 */
package org.bravibex.tm.service.internal.testautomation;

import org.bravibex.tm.domain.testautomation.AutomatedTest;
import org.bravibex.tm.domain.testautomation.TestAutomationProject;
import org.bravibex.tm.service.testautomation.AutomatedTestFinderService;

public interface UnsecuredAutomatedTestManagerService extends AutomatedTestFinderService {

    TestAutomationProject findProjectById(long projectId);

    AutomatedTest persistOrAttach(AutomatedTest automatedTest);

    void removeIfUnused(AutomatedTest automatedTest);

}
