package org.bravibex.tm.domain.campaign;

public class Iteration extends org.bravibex.tm.domain.audit.BaseAuditableEntity {
}
