package org.bravibex.tm.domain.testcase;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.bravibex.tm.domain.project.LibraryPluginBinding;

/** The binding of a plug-in to a test case library. */
@Entity
@DiscriminatorValue("T")
public class TestCaseLibraryPluginBinding extends LibraryPluginBinding {

	/**
	 * Saved with discriminator "T", which marks the rows of this subclass in the binding
	 * hierarchy.
	 */
	public TestCaseLibraryPluginBinding() {
		super();
	}
}
