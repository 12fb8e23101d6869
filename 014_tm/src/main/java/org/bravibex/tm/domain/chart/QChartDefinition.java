/*
 * Describes the ChartDefinition entity as a Querydsl path, so queries can name its columns and
 * collections as typed expressions instead of strings. Callers start from the shared
 * chartDefinition instance or build one with their own alias. Every constructor funnels into the
 * three-argument one, which passes the type, metadata and init rules to EntityPathBase and then
 * decides whether the nested project path exists. The scalar, enum and collection paths are set as
 * fields are initialized, but project depends on the PathInits passed in.
 */
package org.bravibex.tm.domain.chart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.SimplePath;

import org.bravibex.tm.domain.customreport.CustomReportChartBinding;
import org.bravibex.tm.domain.customreport.QCustomReportChartBinding;

/**
 * QChartDefinition is a Querydsl query type for ChartDefinition
 */
public class QChartDefinition extends EntityPathBase<ChartDefinition> {

    private static final long serialVersionUID = -612377351L;

    /**
     * DIRECT2 asks for direct properties and their direct properties to be initialized, which is
     * why project is built on the default root path.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose alias is "chartDefinition". A query that joins the entity to
     * itself needs a second instance with another variable name, made through the String
     * constructor.
     */
    public static final QChartDefinition chartDefinition = new QChartDefinition("chartDefinition");

    public final ListPath<AxisColumn, QAxisColumn> axis = this.<AxisColumn, QAxisColumn>createList("axis", AxisColumn.class, QAxisColumn.class, PathInits.DIRECT2);

    public final SetPath<CustomReportChartBinding, QCustomReportChartBinding> chartBindings = this.<CustomReportChartBinding, QCustomReportChartBinding>createSet("chartBindings", CustomReportChartBinding.class, QCustomReportChartBinding.class, PathInits.DIRECT2);

    public final ext.java.lang.QString description = new ext.java.lang.QString(forProperty("description"));

    public final ListPath<Filter, QFilter> filters = this.<Filter, QFilter>createList("filters", Filter.class, QFilter.class, PathInits.DIRECT2);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ListPath<MeasureColumn, QMeasureColumn> measures = this.<MeasureColumn, QMeasureColumn>createList("measures", MeasureColumn.class, QMeasureColumn.class, PathInits.DIRECT2);

    public final ext.java.lang.QString name = new ext.java.lang.QString(forProperty("name"));

    public final org.bravibex.tm.domain.project.QProject project;

    public final ListPath<String, ext.java.lang.QString> projectScope = this.<String, ext.java.lang.QString>createList("projectScope", String.class, ext.java.lang.QString.class, PathInits.DIRECT2);

    /**
     * EntityReference elements have no query type of their own, so each element is addressed
     * through a plain SimplePath.
     */
    public final ListPath<org.bravibex.tm.domain.EntityReference, SimplePath<org.bravibex.tm.domain.EntityReference>> scope = this.<org.bravibex.tm.domain.EntityReference, SimplePath<org.bravibex.tm.domain.EntityReference>>createList("scope", org.bravibex.tm.domain.EntityReference.class, SimplePath.class, PathInits.DIRECT2);

    public final EnumPath<ScopeType> scopeType = createEnum("scopeType", ScopeType.class);

    public final EnumPath<ChartType> type = createEnum("type", ChartType.class);

    public final EnumPath<Visibility> visibility = createEnum("visibility", Visibility.class);

    public QChartDefinition(String variable) {
        this(ChartDefinition.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QChartDefinition(Path<? extends ChartDefinition> path) {
        // Takes the runtime type from the given path, so a path declared for a subtype keeps that
        // type. getFor works out which nested paths to build at this depth of nesting.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QChartDefinition(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QChartDefinition(PathMetadata metadata, PathInits inits) {
        this(ChartDefinition.class, metadata, inits);
    }

    public QChartDefinition(Class<? extends ChartDefinition> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Built only when the inits mark "project" as initialized. Otherwise the field stays null,
        // so code that navigates project from a deeply nested path must allow for that.
        this.project = inits.isInitialized("project") ? new org.bravibex.tm.domain.project.QProject(forProperty("project"), inits.get("project")) : null;
    }

}
