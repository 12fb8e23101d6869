package org.bravibex.tm.bugzilla.internal.converter;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.bugzilla.internal.BugzillaBugTrackerInterfaceDescriptor;

/**
 * 
 * This component is an entry point for object converting betwen Bugzilla objects and Squash objects.
 * 
 *
 */
@Component
public class EntityConverter {

	/**
	 * Squash to Bugzilla direction; only squash2bugzillaIssue uses it.
	 */
	@Inject
	private SquashToBugzillaEntityConverter s2Bconverter;

	/**
	 * Bugzilla to Squash direction; every other method here delegates to it.
	 */
	@Inject
	private BugzillaToSquashEntityConverter b2Sconverter;

	public EntityConverter() {
		super();
	}

	/**
	 * Converts a Bugzilla issue to a matching Squash issue.
	 * 
	 * @param issue
	 * @return
	 */
	public AdvancedIssue bugzilla2squashIssue(Bug issue) {
		return b2Sconverter.convertToSquashIssue(issue);
	}

	/**
	 * Returns a project with one scheme, named schemeName, holding five read-only fields labelled
	 * from the interface descriptor.
	 */
	public AdvancedProject createReadOnlyProjectStub(String schemeName, BugzillaBugTrackerInterfaceDescriptor interfaceDescriptor) {
		return b2Sconverter.createReadOnlyProjectStub(schemeName, interfaceDescriptor);

	}

	/**
	 * 
	 * Converts a list of bugzilla issues to a list of squash issues.
	 * 
	 * @param issueList
	 * @return
	 */
	public List<AdvancedIssue> bugzilla2SquashIssues(Iterable<Bug> issueList) {
		return b2Sconverter.convertToSquashIssues(issueList);
	}

	/**
	 * Converts a Bugzilla project to a matching Squash project.
	 * 
	 * @param product
	 * @return
	 */
	public AdvancedProject bugzilla2SquashProject(Product product) {
		return b2Sconverter.convertToSquashProject(product);
	}

	/**
	 * Converts a Squash issue to a Bugzilla Issue.
	 * 
	 * @param advancedIssue
	 * @param project
	 * @return a Bugzilla bug
	 */
	public Bug squash2bugzillaIssue(AdvancedIssue advancedIssue, Product project) {
		return s2Bconverter.convertToBugzillaIssue(advancedIssue, project);
	}
	
	/**
	 * 
	 * Converts a user list to a composite field value.
	 * 
	 * @param users
	 * @return
	 */
	public FieldValue convertToUserCompositeFieldValue(Iterable<User> users){
		// Each user becomes a composite entry whose id and label are its name.
		return b2Sconverter.convertToUserCompositeFieldValue(users);
	
	}
}
