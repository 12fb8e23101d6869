/*
 * Applies lifecycle changes reported by the orchestrator to the executions of one automated suite.
 * The single method looks up the suite by UUID, checks update permission on the loaded entity,
 * logs how many ITPI ids are being retried, and passes the completed ITPI ids with the suite's
 * database id to a batch DAO update. It then compares the number of rows the DAO reports as
 * updated with the number of ids sent. The class-level @Transactional puts the lookup, the
 * permission check and the batch update in one transaction. @PreventConcurrent is configured with
 * the AutomatedSuite type, a coercer class and the @Id-annotated UUID parameter.
 */
package org.bravibex.tm.service.internal.testautomation;

import io.opentelemetry.instrumentation.annotations.SpanAttribute;
import io.opentelemetry.instrumentation.annotations.WithSpan;

import jakarta.persistence.EntityNotFoundException;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.plugin.PluginName;
import org.bravibex.tm.api.plugin.UsedInPlugin;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.service.annotation.Id;
import org.bravibex.tm.service.annotation.PreventConcurrent;
import org.bravibex.tm.service.internal.repository.AutomatedExecutionExtenderDao;
import org.bravibex.tm.service.internal.repository.AutomatedSuiteDao;
import org.bravibex.tm.service.internal.testautomation.coercers.AutomatedSuiteUuidToIdCoercer;
import org.bravibex.tm.service.testautomation.OrchestratorAutomatedExecutionLifecycleService;
import org.bravibex.tm.service.testautomation.model.ExecutionsLifecycleInfo;
import org.bravibex.tm.service.testautomation.security.AutomatedSuitePermissionService;

/**
 * Implementation of the OrchestratorAutomatedExecutionLifecycleService interface.
 * Handles updates to automated execution lifecycle status signaled by the orchestrator.
 * Only ITPIs reported as completed are updated; retried ITPIs are just logged.
 */
@Service
@Transactional
public class OrchestratorAutomatedExecutionLifecycleServiceImpl
        implements OrchestratorAutomatedExecutionLifecycleService {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(OrchestratorAutomatedExecutionLifecycleServiceImpl.class);

    private final AutomatedSuiteDao automatedSuiteDao;
    private final AutomatedExecutionExtenderDao automatedExecutionExtenderDao;
    private final AutomatedSuitePermissionService automatedSuitePermissionService;

    public OrchestratorAutomatedExecutionLifecycleServiceImpl(
            AutomatedSuiteDao automatedSuiteDao,
            AutomatedExecutionExtenderDao automatedExecutionExtenderDao,
            AutomatedSuitePermissionService automatedSuitePermissionService) {
        this.automatedSuiteDao = automatedSuiteDao;
        this.automatedExecutionExtenderDao = automatedExecutionExtenderDao;
        this.automatedSuitePermissionService = automatedSuitePermissionService;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @PreventConcurrent(entityType = AutomatedSuite.class, coercer = AutomatedSuiteUuidToIdCoercer.class)
    @WithSpan("squashtm.automated_suite.update-lifecycle")
    @UsedInPlugin(names = {PluginName.API_REST})
    public void updateExecutionsLifecycle(
            @Id @SpanAttribute("squashtm.automated_suite.uuid") String autoSuiteUuid,
            ExecutionsLifecycleInfo lifecycleInfo) {

        LOGGER.info("Updating executions lifecycle for suite: {}", autoSuiteUuid);

        // A missing suite ends the call with EntityNotFoundException before any permission check
        // or update, so nothing is changed.
        AutomatedSuite suite = automatedSuiteDao.findByUuid(autoSuiteUuid)
                .orElseThrow(() -> new EntityNotFoundException("Automated suite not found with UUID: " + autoSuiteUuid));

        // The check needs the loaded entity, so it must come after the lookup; if it throws, no
        // ITPI is touched.
        automatedSuitePermissionService.checkPermissionsToUpdateAutomatedSuite(suite);

        // The batch update takes the numeric database id rather than the UUID, which is why the
        // suite is loaded even though the caller only supplies the UUID.
        Long suiteDbId = suite.getId();

        // Retrying ITPIs are only logged for now
        if (lifecycleInfo.retryingItpisIds() != null && !lifecycleInfo.retryingItpisIds().isEmpty()) {
            // A null list and an empty list are both skipped. Retrying ids only have their count
            // logged, and nothing is persisted for them.
            LOGGER.debug("Orchestrator signaled {} ITPIs are being retried", lifecycleInfo.retryingItpisIds().size());
        }

        // Process completed ITPIs with batch update
        if (lifecycleInfo.completedItpisIds() != null && !lifecycleInfo.completedItpisIds().isEmpty()) {
            // This is the raw list size, so duplicate ids are counted each time they appear; for
            // example, [5, 5, 7] gives an expected count of 3.
            int expectedCount = lifecycleInfo.completedItpisIds().size();
            LOGGER.debug("Batch updating {} completed ITPIs", expectedCount);

            // The DAO returns the number of rows it updated. The suite id is passed with the ITPI
            // ids, and the branch below treats ids outside this suite as not updated.
            int updatedCount = automatedExecutionExtenderDao
                    .batchMarkLifecycleCompleted(suiteDbId, lifecycleInfo.completedItpisIds());

            // A mismatch is only logged, with the full id list, and raises no exception. For
            // example, if 4 ids are sent and 3 rows are updated, the 3 rows stay updated and the
            // method returns normally.
            if (updatedCount != expectedCount) {
                LOGGER.warn(
                        "Lifecycle update mismatch for suite {}: expected {} ITPIs, but only {} were updated. "
                                + "Some ITPI IDs may not exist or do not belong to this suite. Requested IDs: {}",
                        autoSuiteUuid,
                        expectedCount,
                        updatedCount,
                        lifecycleInfo.completedItpisIds());
            } else {
                LOGGER.info("Marked {} executions as lifecycle completed for suite: {}", updatedCount, autoSuiteUuid);
            }
        }

        // This is logged even when both lists were null or empty, in which case nothing was
        // written.
        LOGGER.info("Successfully updated executions lifecycle for suite: {}", autoSuiteUuid);
    }
}
