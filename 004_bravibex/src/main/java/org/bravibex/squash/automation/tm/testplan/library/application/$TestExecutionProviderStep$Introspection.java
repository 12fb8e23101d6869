package org.bravibex.squash.automation.tm.testplan.library.application;

import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@Generated
@SuppressWarnings("unchecked")
final class $TestExecutionProviderStep$Introspection extends AbstractInitializableBeanIntrospection {
    private static final Argument[] CONSTRUCTOR_ARGUMENTS = new Argument[]{
        Argument.of(String.class, "testPath"),
        Argument.of(String.class, "toolcategory"),
        Argument.of(String.class, "stepId"),
        Argument.of(String.class, "stepName")
    };
    private static final BeanPropertyRef[] PROPERTIES_REFERENCES = new BeanPropertyRef[]{
        new BeanPropertyRef(Argument.of(Map.class, "variables", null, Argument.of(String.class, "K"), Argument.of(Object.class, "V")), 0, 1, -1, false, true),
        new BeanPropertyRef(Argument.of(String.class, "uses"), 2, -1, 3, true, false),
        new BeanPropertyRef(Argument.of(Map.class, "with", null, Argument.of(String.class, "K"), Argument.of(Object.class, "V")), 4, -1, 5, true, false),
        new BeanPropertyRef(Argument.of(String.class, "stepId", new DefaultAnnotationMetadata(Map.of(
            "com.fasterxml.jackson.annotation.JsonProperty", Map.of("value", "id")
        ),Map.of(
            "com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()
        ),Map.of(
            "com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()
        ),Map.of(
            "com.fasterxml.jackson.annotation.JsonProperty", Map.of("value", "id")
        ),Map.of(
            "com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonProperty")
        ),false,false),null), 6, -1, 7, true, true)
    };

    public $TestExecutionProviderStep$Introspection() {
        super(TestExecutionProviderStep.class, $TestExecutionProviderStep$IntrospectionRef.$ANNOTATION_METADATA, null, CONSTRUCTOR_ARGUMENTS, PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object target, Object value) {
        switch (index) {
            case 0:
                return ((TestExecutionProviderStep) target).getVariables();
            case 1:
                ((TestExecutionProviderStep) target).setVariables((Map) value);
                return null;
            case 2:
                return ((TestExecutionProviderStep) target).getUses();
            case 3:
                throw new UnsupportedOperationException("Cannot mutate property [uses] that is not mutable via a setter method, field or constructor argument for type: org.bravibex.squash.automation.tm.testplan.library.application.TestExecutionProviderStep");
            case 4:
                return ((TestExecutionProviderStep) target).getWith();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [with] that is not mutable via a setter method, field or constructor argument for type: org.bravibex.squash.automation.tm.testplan.library.application.TestExecutionProviderStep");
            case 6:
                return ((TestExecutionProviderStep) target).getStepId();
            case 7:
                throw new UnsupportedOperationException("Cannot create copy of type [org.bravibex.squash.automation.tm.testplan.library.application.TestExecutionProviderStep]. Constructor contains argument [testPath] that is not a readable property");
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TestExecutionProviderStep.class, "getVariables",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 1:
                return ReflectionUtils.getRequiredMethod(TestExecutionProviderStep.class, "setVariables",
                    new Class[]{Map.class});
            case 2:
                return ReflectionUtils.getRequiredMethod(TestExecutionProviderStep.class, "getUses",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 4:
                return ReflectionUtils.getRequiredMethod(TestExecutionProviderStep.class, "getWith",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TestExecutionProviderStep.class, "getStepId",
                    ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    public Object instantiateInternal(Object[] values) {
        return new TestExecutionProviderStep(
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
