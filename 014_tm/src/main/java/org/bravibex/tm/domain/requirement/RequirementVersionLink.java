package org.bravibex.tm.domain.requirement;

public class RequirementVersionLink {
}
