package org.bravibex.tm.plugin.rest.admin.service;

/**
 * The milestone operations of the administration routes: those of {@link RestMilestoneService}.
 */
public interface RestMilestoneAdminService extends RestMilestoneService {
}
