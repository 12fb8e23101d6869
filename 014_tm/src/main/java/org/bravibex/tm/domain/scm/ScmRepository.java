package org.bravibex.tm.domain.scm;

public class ScmRepository {
}
