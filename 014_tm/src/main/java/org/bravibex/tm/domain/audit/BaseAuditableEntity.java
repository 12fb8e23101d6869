package org.bravibex.tm.domain.audit;

public class BaseAuditableEntity {
}
