/*
 * Serves as a single Spring bean facade for converting entities between the plugin's advanced
 * domain and the Redmine API beans, passing every call unchanged to one of three converters.
 * Domain-to-Redmine calls for issues and attachments go to the injected s2Rconverter.
 * Redmine-to-domain calls for issues, projects, read-only project stubs and user field values go
 * to the injected r2Sconverter. Extending a bare Redmine project goes to a converter the bean
 * builds itself. The only state kept between calls is these three references, so the methods may
 * be called in any order.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter.Redmine3ToExtendedRedmineConverter;

/**
 * EntityConverter handles the conversion template from and to Squash entities.
 */
@Component("redmine3EntityConverter")
public class EntityConverter {

    @Inject
    private SquashToRedmine3EntityConverter s2Rconverter;

    @Inject
    private Redmine3ToSquashEntityConverter r2Sconverter;

    /**
     * Unlike the two converters above, this one is not a container bean: each EntityConverter
     * instance creates its own with new.
     */
    private final Redmine3ToExtendedRedmineConverter r2ExtendedRConverter = new Redmine3ToExtendedRedmineConverter();

    public Issue squash2redmineIssue(final AdvancedIssue advancedIssue, final Tracker tracker,
                                     final Project project, final User author) {
        return s2Rconverter.squash2RedmineIssue(advancedIssue, tracker, project, author);
    }

    /**
     * The return type is fully qualified because the imported Attachment is the domain class; the
     * client is only forwarded to the delegate.
     */
    public Collection<com.taskadapter.redmineapi.bean.Attachment> convertToRedmineAttachments(final List<Attachment> squashAttachments, final Redmine3Client client) {
        return s2Rconverter.convertToRedmineAttachments(squashAttachments, client);
    }

    public AdvancedProject createReadOnlyProjectStub(final String projectName, final BugTrackerInterfaceDescriptor descriptor) {
        return r2Sconverter.createReadOnlyProjectStub(projectName, descriptor);
    }

    public AdvancedIssue redmine2squashIssue(final Issue redmineIssue) {
        return r2Sconverter.redmine2squashIssue(redmineIssue);
    }

    public AdvancedProject redmine2SquashProject(final Project redmineProject) {
        return r2Sconverter.redmine2SquashProject(redmineProject);
    }

    /**
     * Takes any Iterable of Redmine issues and returns the delegate's list as is.
     */
    public List<AdvancedIssue> redmine2SquashIssues(final Iterable<Issue> issueList) {
        return r2Sconverter.redmine2SquashIssues(issueList);
    }

    public FieldValue convertToUserCompositeFieldValue(final Iterable<User> redmineUsers) {
        return r2Sconverter.convertToUserCompositeFieldValue(redmineUsers);
    }


    /**
     * In this two-argument form, any RedmineException from the delegate propagates unchanged to
     * the caller.
     */
    public Project convertToRedmineExtendedProject(final Project bareRedmineProject, final Redmine3Client client) throws RedmineException {
        return r2ExtendedRConverter.convertToExtendedProject(bareRedmineProject, client);
    }

    /**
     * As above; without the extended trackers when withTrackers is false (the reporting cache keeps them apart).
     */
    public Project convertToRedmineExtendedProject(final Project bareRedmineProject, final Redmine3Client client, final boolean withTrackers) throws RedmineException {
        return r2ExtendedRConverter.convertToExtendedProject(bareRedmineProject, client, withTrackers);
    }
}
