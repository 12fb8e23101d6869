package org.bravibex.tm.domain.audit;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;

/**
 * QAuditableSupport is a Querydsl query type for AuditableSupport
 */
public class QAuditableSupport extends BeanPath<AuditableSupport> {

    private static final long serialVersionUID = 1397652628L;

    /**
     * A BeanPath rather than an EntityPathBase, because AuditableSupport is embedded in an entity.
     */
    public static final QAuditableSupport auditableSupport = new QAuditableSupport("auditableSupport");

    public QAuditableSupport(String variable) {
        super(AuditableSupport.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes the type and metadata of an existing path, such as the audit property of an entity
     * path.
     */
    public QAuditableSupport(Path<? extends AuditableSupport> path) {
        super(path.getType(), path.getMetadata());
    }

    public QAuditableSupport(PathMetadata metadata) {
        super(AuditableSupport.class, metadata);
    }

}
