/*
 * Declares the app-to-Jira synchronisation step that startSynchronization runs on the matched test
 * cases after the Jira-to-app step.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import java.util.List;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;

public interface SynchronizationSquashToJiraService {

    void synchronizationSquashToJira(List<TestCaseToSynchronize> listTestCaseToSynchronize,
            RemoteSynchronisation remoteSynchronisation);

}
