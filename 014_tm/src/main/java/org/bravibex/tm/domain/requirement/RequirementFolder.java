package org.bravibex.tm.domain.requirement;

public class RequirementFolder extends RequirementLibraryNode<org.bravibex.tm.domain.resource.SimpleResource> {
}
