package org.bravibex.tm.rest.projection.internal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.rest.projection.FieldMappingRegistry;
import org.bravibex.tm.rest.projection.exception.ProjectionToDtoMappingException;

@Component
public class ProjectionToDtoMapper {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProjectionToDtoMapper.class);

    private final FieldMappingRegistry fieldMappingRegistry;

    public ProjectionToDtoMapper(FieldMappingRegistry fieldMappingRegistry) {
        this.fieldMappingRegistry = fieldMappingRegistry;
    }

    /**
     * Maps a map of field names to values into a DTO, supporting nested relationships.
     * <p>Nested objects are given as {@link Map} values, collections as {@link Collection}s of maps.
     * <p>Supports automatic mapping of basic types, collections, and nested objects.
     * <p>DTO field names are mapped to entity field names via {@link FieldMappingRegistry}.
     *
     * @param dtoClass   The DTO class to map to
     * @param pathValueMap Map containing field names and their values
     * @return The populated DTO
     */
    public <DTO> DTO mapPathsToDto(Class<DTO> dtoClass, Map<String, Object> pathValueMap) {
        try {
            // The DTO and every nested class need an accessible no-arg constructor.
            DTO dto = dtoClass.getDeclaredConstructor().newInstance();

            for (Map.Entry<String, Object> entry : pathValueMap.entrySet()) {
                String fieldName = entry.getKey();
                Object value = entry.getValue();
                setNestedProperty(dto, fieldName, value);
            }

            return dto;
        } catch (Exception e) {
            LOGGER.error("Failed to map paths to DTO: {}", e.getMessage(), e);
            throw new ProjectionToDtoMappingException("Failed to map paths to DTO", e);
        }
    }

    /**
     * Sets a property on an object, handling nested relationships and type conversions.
     * <p>Maps DTO field names to entity field names via {@link FieldMappingRegistry}
     * before performing reflection-based property setting.
     */
    private void setNestedProperty(Object target, String fieldName, Object value) {
        try {
            Field field = findField(target.getClass(), fieldName);
            field.setAccessible(true);

            if (value == null) {
                field.set(target, null);
                return;
            }

            // A map value creates a new instance of the field's declared type, so that type must
            // be concrete with a no-arg constructor.
            if (value instanceof Map<?, ?> valueMap) {
                Object instance = field.getType().getDeclaredConstructor().newInstance();
                field.set(target, instance);
                for (Map.Entry<?, ?> entry : valueMap.entrySet()) {
                    String itemPath = entry.getKey().toString();
                    Object itemValue = entry.getValue();
                    setNestedProperty(instance, itemPath, itemValue);
                }

            } else if (value instanceof Collection<?> collection) {
                mapCollectionItems(collection, field, target);
            } else {
                Object convertedValue = convertValueIfNeeded(value, field.getType());
                field.set(target, convertedValue);
            }
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InstantiationException |
                 InvocationTargetException e) {
            throw new ProjectionToDtoMappingException("Failed to set field '%s'".formatted(fieldName), e);
        }
    }

    private void mapCollectionItems(Collection<?> collection, Field field, Object target) throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // 处理集合类型
        List<Object> list = new ArrayList<>();
        // The field must be declared with a generic type whose argument is a concrete class; a raw
        // or wildcard type makes this cast fail.
        ParameterizedType paramType = (ParameterizedType) field.getGenericType();
        Class<?> collectionType = (Class<?>) paramType.getActualTypeArguments()[0];

        // 遍历集合中的每个元素
        for (Object item : collection) {
            // An element instance is created even for a null item, so null entries become empty
            // objects instead of nulls.
            Object instance = collectionType.getDeclaredConstructor().newInstance();
            list.add(instance);

            if (item == null) {
                continue;
            }

            // Non-null items are expected to be string-keyed maps; other items fail with a
            // ClassCastException.
            Map<String, Object> itemValueMap = (Map<String, Object>) item;

            for (Map.Entry<String, Object> entry : itemValueMap.entrySet()) {
                String itemPath = entry.getKey();
                Object itemValue = entry.getValue();

                // 递归处理元素中的嵌套属性
                setNestedProperty(instance, itemPath, itemValue);
            }
        }

        // The result is always an ArrayList, so the field must accept a List.
        field.set(target, list);
    }

    /**
     * Recursively searches for a field by name in a class and its superclasses.
     * <p>If a mapping is registered in {@link FieldMappingRegistry} for the given class,
     * the lookup uses the mapped entity field name instead of the supplied DTO name.
     * If no mapping exists, the original {@code dtoFieldName} is used as-is (pass-through).
     */
    private Field findField(Class<?> clazz, String dtoFieldName) throws NoSuchFieldException {
        String domainFieldName = fieldMappingRegistry.getMappingOrPassThrough(clazz, dtoFieldName);
        try {
            return clazz.getDeclaredField(domainFieldName);
        } catch (NoSuchFieldException e) {
            if (clazz.getSuperclass() != null) {
                // The already mapped name is passed to the superclass and can be mapped once more
                // against that class's registry entry.
                return findField(clazz.getSuperclass(), domainFieldName);
            } else {
                throw e;
            }
        }
    }

    /**
     * Converts a value to the target type if the target type is not assignable from the source type.
     * <p>This method handles conversions from numbers to int, long and double and their
     * wrapper classes, and from Boolean to Boolean.
     * <p>Any value is converted to a String through {@code toString()} when the target type is String.
     */
    private Object convertValueIfNeeded(Object value, Class<?> targetType) {
        if (value == null) {
            return null;
        }

        // 如果目标类型可以从源类型赋值，直接返回原值
        if (targetType.isAssignableFrom(value.getClass())) {
            return value;
        }

        // 处理字符串转换
        if (targetType == String.class) {
            // Any value becomes a String, e.g. 42L becomes "42".
            return value.toString();
        }

        // 处理基本类型和包装类型的转换
        if (targetType.isPrimitive()) {
            return convertPrimitiveValue(value, targetType);
        } else {
            Object primitive = convertBoxedPrimitive(value, targetType);
            if (primitive != null) return primitive;
        }

        throw new IllegalArgumentException("Cannot convert value of type %s to type %s".formatted(value.getClass().getName(), targetType.getName()));
    }

    private static Object convertBoxedPrimitive(Object value, Class<?> targetType) {
        return switch (value) {
            // Narrowing uses Number semantics, e.g. a Long 3000000000 as Integer gives -1294967296
            // and a Double 2.9 gives 2.
            case Number number when targetType == Integer.class -> number.intValue();
            case Number number when targetType == Long.class -> number.longValue();
            case Number number when targetType == Double.class -> number.doubleValue();
            case Boolean b when targetType == Boolean.class -> b;
            default -> null;
        };

    }

    private static Object convertPrimitiveValue(Object value, Class<?> targetType) {
        return switch (value) {
            case Number number when targetType == int.class -> number.intValue();
            case Number number when targetType == long.class -> number.longValue();
            case Number number when targetType == double.class -> number.doubleValue();
            // Non-numeric values are returned unchanged, leaving reflection to reject an
            // incompatible type when the field is set.
            default -> value;
        };
    }
}
