package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRequirementVersionCoverage is a Querydsl query type for RequirementVersionCoverage
 */
public class QRequirementVersionCoverage extends EntityPathBase<RequirementVersionCoverage> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -833751985L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "requirementVersionCoverage". Two independent coverage paths in one query need
     * a second instance with another variable name.
     */
    public static final QRequirementVersionCoverage requirementVersionCoverage = new QRequirementVersionCoverage("requirementVersionCoverage");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRequirementVersionCoverage(String variable) {
        this(RequirementVersionCoverage.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the given path's type and metadata. A root path gets DIRECT2, a path whose parent is a
     * root gets DIRECT, and deeper paths get none.
     */
    public QRequirementVersionCoverage(Path<? extends RequirementVersionCoverage> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRequirementVersionCoverage(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRequirementVersionCoverage(PathMetadata metadata, PathInits inits) {
        this(RequirementVersionCoverage.class, metadata, inits);
    }

    public QRequirementVersionCoverage(Class<? extends RequirementVersionCoverage> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
