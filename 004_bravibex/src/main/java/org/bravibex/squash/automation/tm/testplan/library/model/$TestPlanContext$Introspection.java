package org.bravibex.squash.automation.tm.testplan.library.model;

import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;

import java.lang.reflect.Method;
import java.util.List;

@Generated
@SuppressWarnings("unchecked")
final class $TestPlanContext$Introspection extends AbstractInitializableBeanIntrospection {
    private static final Argument[] CONSTRUCTOR_ARGUMENTS = new Argument[]{
        Argument.of(String.class, "entityType"),
        Argument.of(String.class, "entityName"),
        Argument.of(String.class, "entityPath"),
        Argument.of(String.class, "entityUuid")
    };
    private static final BeanPropertyRef[] PROPERTIES_REFERENCES = new BeanPropertyRef[]{
        new BeanPropertyRef(Argument.of(String.class, "entityType"), 0, 1, -1, false, true),
        new BeanPropertyRef(Argument.of(String.class, "entityName"), 2, 3, -1, false, true),
        new BeanPropertyRef(Argument.of(List.class, "entityPathAsList", null, Argument.of(String.class, "E")), 4, -1, 5, true, false),
        new BeanPropertyRef(Argument.of(String.class, "entityUuid"), 6, 7, -1, false, true),
        new BeanPropertyRef(Argument.of(String.class, "entityPath"), -1, 8, -1, false, true)
    };

    public $TestPlanContext$Introspection() {
        super(TestPlanContext.class, $TestPlanContext$IntrospectionRef.$ANNOTATION_METADATA, null, CONSTRUCTOR_ARGUMENTS, PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object target, Object value) {
        switch (index) {
            case 0:
                return ((TestPlanContext) target).getEntityType();
            case 1:
                ((TestPlanContext) target).setEntityType((String) value);
                return null;
            case 2:
                return ((TestPlanContext) target).getEntityName();
            case 3:
                ((TestPlanContext) target).setEntityName((String) value);
                return null;
            case 4:
                return ((TestPlanContext) target).getEntityPathAsList();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [entityPathAsList] that is not mutable via a setter method, field or constructor argument for type: org.bravibex.squash.automation.tm.testplan.library.model.TestPlanContext");
            case 6:
                return ((TestPlanContext) target).getEntityUuid();
            case 7:
                ((TestPlanContext) target).setEntityUuid((String) value);
                return null;
            case 8:
                ((TestPlanContext) target).setEntityPath((String) value);
                return null;
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "getEntityType",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 1:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "setEntityType", new Class[]{String.class});
            case 2:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "getEntityName",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 3:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "setEntityName", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "getEntityPathAsList",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "getEntityUuid",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "setEntityUuid", new Class[]{String.class});
            case 8:
                return ReflectionUtils.getRequiredMethod(TestPlanContext.class, "setEntityPath", new Class[]{String.class});
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    public Object instantiate() {
        return new TestPlanContext();
    }

    @Override
    public Object instantiateInternal(Object[] values) {
        return new TestPlanContext(
            (String) values[0],
            (String) values[1],
            (String) values[2],
            (String) values[3]
    );
    }

    @Override
    public boolean isBuildable() {
        return true;
    }

    @Override
    public boolean hasBuilder() {
        return false;
    }
}
