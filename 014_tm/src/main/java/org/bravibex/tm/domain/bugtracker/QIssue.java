package org.bravibex.tm.domain.bugtracker;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QIssue is a Querydsl query type for Issue
 */
public class QIssue extends EntityPathBase<Issue> {

    private static final long serialVersionUID = -1214178104L;

    /**
     * Default inits for constructors given none. A path built from other metadata takes only its
     * matching share, through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared path whose query variable is "issue". Build another QIssue when one query needs Issue
     * twice.
     */
    public static final QIssue issue = new QIssue("issue");

    /**
     * The property name "id" must match the Issue property, or queries on it fail.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QIssue(String variable) {
        this(Issue.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QIssue(Path<? extends Issue> path) {
        // Keeps the given path's own type, which may be a subtype of Issue.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QIssue(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QIssue(PathMetadata metadata, PathInits inits) {
        this(Issue.class, metadata, inits);
    }

    public QIssue(Class<? extends Issue> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
