/*
 * Describes the dashboard entity's persistent properties as typed Querydsl path objects, so
 * queries can filter, join and sort on them without string property names. Simple properties are
 * built when the field is declared. The project association is built only in the last constructor,
 * and only when the init settings passed down ask for it. Every constructor forwards to that last
 * one, so each instance decides `project` there.
 */
package org.bravibex.tm.domain.customreport;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

/**
 * QCustomReportDashboard is a Querydsl query type for CustomReportDashboard
 */
public class QCustomReportDashboard extends EntityPathBase<CustomReportDashboard> {

    private static final long serialVersionUID = 377713230L;

    /**
     * DIRECT2 asks for two levels of association paths below a root variable: the direct
     * associations, plus their own direct associations.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path under the variable name "customReportDashboard"; queries that need the same
     * entity twice, such as a self-join, must create a second instance with another variable name.
     */
    public static final QCustomReportDashboard customReportDashboard = new QCustomReportDashboard("customReportDashboard");

    /**
     * Collection paths are not built eagerly here; DIRECT2 is handed over for the element path
     * that the library creates when a query navigates into the set.
     */
    public final SetPath<CustomReportChartBinding, QCustomReportChartBinding> chartBindings = this.<CustomReportChartBinding, QCustomReportChartBinding>createSet("chartBindings", CustomReportChartBinding.class, QCustomReportChartBinding.class, PathInits.DIRECT2);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    /**
     * May be null: it is left unset when the init settings do not include "project", and then
     * dereferencing it throws NullPointerException.
     */
    public final org.bravibex.tm.domain.project.QProject project;

    public final SetPath<CustomReportReportBinding, QCustomReportReportBinding> reportBindings = this.<CustomReportReportBinding, QCustomReportReportBinding>createSet("reportBindings", CustomReportReportBinding.class, QCustomReportReportBinding.class, PathInits.DIRECT2);

    public QCustomReportDashboard(String variable) {
        this(CustomReportDashboard.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCustomReportDashboard(Path<? extends CustomReportDashboard> path) {
        // PathInits.getFor chooses the init depth from the given metadata, with INITS as the
        // setting for a root variable.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCustomReportDashboard(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCustomReportDashboard(PathMetadata metadata, PathInits inits) {
        this(CustomReportDashboard.class, metadata, inits);
    }

    public QCustomReportDashboard(Class<? extends CustomReportDashboard> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Under DIRECT2, inits.get("project") passes one remaining level down, so the nested
        // QProject builds its own direct associations but goes no deeper.
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
    }

}
