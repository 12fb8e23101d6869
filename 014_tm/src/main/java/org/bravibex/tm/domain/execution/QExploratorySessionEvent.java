/*
 * Querydsl query type giving typed paths for an exploratory session event's author, date, event
 * type, id and exploratory execution, used to build type-safe queries. Every constructor ends in
 * the five-argument one, which passes the path inits to the base class and builds the nested
 * execution path only when those inits mark it as initialized.
 */
package org.bravibex.tm.domain.execution;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import java.util.Date;

/**
 * QExploratorySessionEvent is a Querydsl query type for ExploratorySessionEvent
 */
public class QExploratorySessionEvent extends EntityPathBase<ExploratorySessionEvent> {

    private static final long serialVersionUID = 921974711L;

    /**
     * Default init depth used by the variable and metadata constructors to decide which nested
     * entity paths are built eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose variable name is the entity's lower-camel name, for queries that
     * need no alias.
     */
    public static final QExploratorySessionEvent exploratorySessionEvent = new QExploratorySessionEvent("exploratorySessionEvent");

    public final ext.java.lang.QString author = new ext.java.lang.QString(forProperty("author"));

    public final DateTimePath<java.util.Date> date = createDateTime("date", java.util.Date.class);

    public final EnumPath<ExploratorySessionEventType> eventType = createEnum("eventType", ExploratorySessionEventType.class);

    public final QExploratoryExecution exploratoryExecution;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QExploratorySessionEvent(String variable) {
        this(ExploratorySessionEvent.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QExploratorySessionEvent(Path<? extends ExploratorySessionEvent> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QExploratorySessionEvent(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QExploratorySessionEvent(PathMetadata metadata, PathInits inits) {
        this(ExploratorySessionEvent.class, metadata, inits);
    }

    public QExploratorySessionEvent(Class<? extends ExploratorySessionEvent> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Stays null when the inits do not cover this property, so navigating through it on such
        // an instance throws NullPointerException.
        this.exploratoryExecution = inits.isInitialized("exploratoryExecution") ? new QExploratoryExecution(forProperty("exploratoryExecution"), inits.get("exploratoryExecution")) : null;
    }

}
