package org.bravibex.tm.domain.campaign;

public class TestSuite extends org.bravibex.tm.domain.audit.BaseAuditableEntity {
}
