package org.bravibex.tm.domain.bugtracker;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QIssueList is a Querydsl query type for IssueList
 */
public class QIssueList extends EntityPathBase<IssueList> {

    private static final long serialVersionUID = -845225092L;

    /**
     * Default inits for constructors given none. A path built from other metadata takes only its
     * matching share, through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared path whose query variable is "issueList". Build another QIssueList when one query
     * needs IssueList twice.
     */
    public static final QIssueList issueList = new QIssueList("issueList");

    /**
     * The property name "id" must match the IssueList property, or queries on it fail.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QIssueList(String variable) {
        this(IssueList.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QIssueList(Path<? extends IssueList> path) {
        // Keeps the given path's own type, which may be a subtype of IssueList.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QIssueList(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QIssueList(PathMetadata metadata, PathInits inits) {
        this(IssueList.class, metadata, inits);
    }

    public QIssueList(Class<? extends IssueList> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
