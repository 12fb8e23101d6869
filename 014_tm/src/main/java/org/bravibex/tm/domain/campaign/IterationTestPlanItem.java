package org.bravibex.tm.domain.campaign;

public class IterationTestPlanItem extends org.bravibex.tm.domain.audit.BaseAuditableEntity {
}
