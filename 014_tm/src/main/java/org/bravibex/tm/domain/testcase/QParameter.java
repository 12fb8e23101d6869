package org.bravibex.tm.domain.testcase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QParameter is a Querydsl query type for Parameter
 */
public class QParameter extends EntityPathBase<Parameter> {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1907769292L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "parameter". Comparing two parameters in one query needs a second instance
     * with another variable name.
     */
    public static final QParameter parameter = new QParameter("parameter");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QParameter(String variable) {
        this(Parameter.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the type and metadata of the given path; PathInits.getFor picks the inits from that
     * path's depth.
     */
    public QParameter(Path<? extends Parameter> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QParameter(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QParameter(PathMetadata metadata, PathInits inits) {
        this(Parameter.class, metadata, inits);
    }

    public QParameter(Class<? extends Parameter> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}
