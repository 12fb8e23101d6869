package org.bravibex.tm.domain.requirement;

public class Requirement extends RequirementLibraryNode<RequirementVersion> {
}
