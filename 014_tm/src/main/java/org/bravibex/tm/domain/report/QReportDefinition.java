/*
 * Describes the ReportDefinition entity as a Querydsl path, so its text columns, id, project and
 * report bindings can appear in type-checked queries. Callers use the shared reportDefinition
 * instance or make one with another alias. All constructors lead to the three-argument one, where
 * the nested project path is built only if the PathInits allow it.
 */
package org.bravibex.tm.domain.report;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

/**
 * QReportDefinition is a Querydsl query type for ReportDefinition
 */
public class QReportDefinition extends EntityPathBase<ReportDefinition> {

    private static final long serialVersionUID = -187096935L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "reportDefinition". Self-joins need another instance made with a distinct
     * variable name.
     */
    public static final QReportDefinition reportDefinition = new QReportDefinition("reportDefinition");

    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final ext.java.lang.QString parameters = new ext.java.lang.QString(forProperty("parameters"));

    public final ext.java.lang.QString pluginNamespace = new ext.java.lang.QString(forProperty("pluginNamespace"));

    public final org.bravibex.tm.domain.project.QProject project;

    /**
     * Set path over the report bindings, whose elements are typed by QCustomReportReportBinding so
     * their own properties can be used in joins and filters.
     */
    public final SetPath<org.bravibex.tm.domain.customreport.CustomReportReportBinding, org.bravibex.tm.domain.customreport.QCustomReportReportBinding> reportBindings = this.<org.bravibex.tm.domain.customreport.CustomReportReportBinding, org.bravibex.tm.domain.customreport.QCustomReportReportBinding>createSet("reportBindings", org.bravibex.tm.domain.customreport.CustomReportReportBinding.class, org.bravibex.tm.domain.customreport.QCustomReportReportBinding.class, PathInits.DIRECT2);

    public final ext.java.lang.QString summary = new ext.java.lang.QString(forProperty("summary"));

    public QReportDefinition(String variable) {
        this(ReportDefinition.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QReportDefinition(Path<? extends ReportDefinition> path) {
        // Keeps the given path's type and metadata, and getFor narrows the default inits to what
        // applies at that path's depth.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QReportDefinition(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QReportDefinition(PathMetadata metadata, PathInits inits) {
        this(ReportDefinition.class, metadata, inits);
    }

    public QReportDefinition(Class<? extends ReportDefinition> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Left null unless "project" is initialized in the inits, so project navigation from
        // nested paths can hit a null field.
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
    }

}
