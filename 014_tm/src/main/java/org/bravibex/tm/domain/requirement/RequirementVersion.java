package org.bravibex.tm.domain.requirement;

public class RequirementVersion extends org.bravibex.tm.domain.resource.Resource {
}
