package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.BugzillaBugTrackerInterfaceDescriptor;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;

/**
 * Routes each conversion to one of the two direction-specific converters and holds no logic of its
 * own.
 */
@Component
public class BugzillaEntityConverter {

	@Inject
	private SquashToBugzillaEntityConverter s2Bconverter;


	@Inject
	private BugzillaToSquashEntityConverter b2Sconverter;



	/**
	 * Converts a Bugzilla issue into a Squash issue.
	 *
	 * @param issue
	 *            : the Bugzilla issue
	 * @return the Squash issue
	 */
	public AdvancedIssue bugzilla2squashIssue(Bug issue) {
		return b2Sconverter.convertToSquashIssue(issue);
	}

	/**
	 * Creates a mostly-empty project for client-side manipulation. The idea is to provide an in-memory dummy translation
	 * between bugzilla objects and a form or list widget. That way we don't query the Bugzilla - side for information
	 * that won't be used anyway even in a fully fleshed local object for the Product.
	 *
	 * @param schemeName : the name of the scheme associated to the product
	 * @param interfaceDescriptor
	 * @return a mostly empty Project.
	 */
	public AdvancedProject createReadOnlyProjectStub(String schemeName,
			BugzillaBugTrackerInterfaceDescriptor interfaceDescriptor){
		return b2Sconverter.createReadOnlyProjectStub(schemeName, interfaceDescriptor);
	}


	/**
	 * Converts a list of Bugzilla issues into Squash issues.
	 *
	 * @param issueList
	 * @return the Squash issues
	 */
	public List<AdvancedIssue> bugzilla2SquashIssues(Iterable<Bug> issueList) {
		return b2Sconverter.convertToSquashIssues(issueList);
	}

	/**
	 * Used by findProject and findProjectById in the connector to turn the remote product into a
	 * Squash project.
	 */
	public AdvancedProject bugzilla2SquashProject(Product product) {
		return b2Sconverter.convertToSquashProject(product);
	}

	/**
	 * Processes a Squash issue to fit it into a bugzilla one.
	 *
	 * @param advancedIssue
	 * @param project
	 * @return the Bugzilla issue parsed
	 */
	public Bug squash2bugzillaIssue(AdvancedIssue advancedIssue, Product project) {
		// The product passed in is the one the issue will be created in; the connector reloads it
		// by id before calling this.
		return s2Bconverter.convertToBugzillaIssue(advancedIssue,project);
	}


	/**
	 * Used to convert the remote list of assignable users (or any other kind of user field) to a Squash {@link FieldValue}
	 *
	 * @param assignableUsers a list of {@link User}
	 * @return the composite {@link FieldValue}
	 */
	public FieldValue convertToUserCompositeFieldValue(Iterable<User> assignableUsers) {
		return b2Sconverter.convertToUserCompositeFieldValue(assignableUsers);
	}




}
