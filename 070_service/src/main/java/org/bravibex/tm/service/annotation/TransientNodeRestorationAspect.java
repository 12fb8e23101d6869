package org.bravibex.tm.service.annotation;

import jakarta.inject.Inject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.jooq.tools.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.IdentifiedRestore;
import org.bravibex.tm.domain.NodeType;
import org.bravibex.tm.service.internal.deletion.NodeScope;
import org.bravibex.tm.service.internal.deletion.NodeScopeType;
import org.bravibex.tm.service.internal.deletion.restoration.testcase.JdbcTestCaseNodeRestorationFactory;
import org.bravibex.tm.service.internal.deletion.restoration.testcase.JdbcTestCaseNodeRestorationHandler;

@Aspect
@Component
public class TransientNodeRestorationAspect {

  @Inject
  private JdbcTestCaseNodeRestorationFactory restorationFactory;

  /** Handles @TransientlyRestores (multiple nodes). */
  @Around("execution(@org.bravibex.tm.service.annotation.TransientlyRestores * * (..)) " +
    "&& @annotation(transientlyRestores)")
  public Object aroundTransientlyRestoreNodes(ProceedingJoinPoint joinPoint, TransientlyRestores transientlyRestores) throws Throwable {
    // The annotation's per-entry modes are ignored here; only the container's mode applies to the
    // whole merged scope.
    NodeScope nodeScope = extractOrCreateNodeScope(joinPoint, transientlyRestores.value());
    return executeTransientlyRestore(joinPoint, nodeScope, transientlyRestores.mode());
  }

  /** Handles @TransientlyRestore (single node) */
  @Around("execution(@org.bravibex.tm.service.annotation.TransientlyRestore * * (..)) " +
    "&& @annotation(transientlyRestore)")
  public Object aroundTransientlyRestoreNode(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore) throws Throwable {
    //Get NodeScope from parameters or create it
    NodeScope nodeScope = extractOrCreateNodeScope(joinPoint, new TransientlyRestore[]{transientlyRestore});
    //Deduce mode based on Position
    RestoreMode mode = deduceMode(joinPoint, transientlyRestore);
    //Execute the transient restoration logic
    return executeTransientlyRestore(joinPoint, nodeScope, mode);
  }

  /**
   * Restores the scoped nodes, runs the method, then soft-deletes only what was restored. If
   * restoration or the method throws, the soft delete is skipped, so nodes stay restored unless an
   * outer transaction rolls back.
   */
  private Object executeTransientlyRestore(ProceedingJoinPoint joinPoint, NodeScope nodeScope, RestoreMode restoreMode) throws Throwable {
    // Transient nodes restoration logic
    if (nodeScope.isEmpty()) {
      return joinPoint.proceed(); // No nodes to restore, execute the method as usual
    }
    // Get the restoration handler for the node scope
    JdbcTestCaseNodeRestorationHandler restorationHandler = restorationFactory.build(nodeScope);
    // Raw Map because the handler's return is passed straight back to softDeleteTransientNodes;
    // the switch must cover every RestoreMode or it will not compile.
    Map restoredNodes = switch (restoreMode) {
      case NESTED -> restorationHandler.transientlyRestoreNestedNodes();
      case LAST ->restorationHandler.transientlyRestoreLastOrderNodes();
      case ALL -> restorationHandler.transientlyRestoreAllNodes();
    };
    // Proceed with the original method execution
    Object result = joinPoint.proceed();
    // After method execution, soft delete the transient nodes
    restorationHandler.softDeleteTransientNodes(restoredNodes);
    // Return the result of the original method execution
    return result;
  }

  private NodeScope extractOrCreateNodeScope(ProceedingJoinPoint joinPoint, TransientlyRestore[] transientlyRestores) {
    NodeScope existingNodeScope = tryExtractNodeScope(joinPoint);
    if (existingNodeScope != null) return existingNodeScope;
    return createNodeScopeFromAnnotation(joinPoint, transientlyRestores);

  }

  /**
   * Returns the first NodeScope argument in parameter order; a null argument never matches, so a
   * null scope falls through to annotation-based creation.
   */
  private NodeScope tryExtractNodeScope(ProceedingJoinPoint joinPoint) {
    for (Object arg : joinPoint.getArgs()) {
      if (arg instanceof NodeScope scope) return scope;
    }
    return null;
  }


  /**
   * Entries with the same scope type are unioned, e.g. {TC:[1,2]} and {TC:[2,3]} give
   * {TC:[1,2,3]}. A copy is made because the incoming sets may be immutable.
   */
  private NodeScope createNodeScopeFromAnnotation(ProceedingJoinPoint joinPoint, TransientlyRestore[] transientlyRestores) {
    Map<NodeScopeType, Set<Long>> entityIdsByScopeType = new HashMap<>();
    // Create a new NodeScope based on the annotation values and method parameters
    for (TransientlyRestore restore : transientlyRestores) {
      getEntityIdsByScopeType(joinPoint, restore).forEach((key, value) -> {
        entityIdsByScopeType.merge(key, value, (existing, newSet) -> {
          Set<Long> merged = new HashSet<>(existing);
          merged.addAll(newSet);
          return merged;
        });
      });
    }
    return new NodeScope(entityIdsByScopeType);
  }

  private Map<NodeScopeType, Set<Long>> getEntityIdsByScopeType(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore) {
    Set<Long> entityIds = extractIdParameter(joinPoint, transientlyRestore);
    if (entityIds.isEmpty()) return Map.of();
    NodeScopeType scopeType = determineNodeScopeType(joinPoint, transientlyRestore);
    return Map.of(scopeType, entityIds);
  }

  @SuppressWarnings("unchecked")
  private Set<Long> extractIdParameter(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore) {
    Integer argIndex = getParameterIndex(joinPoint, transientlyRestore, Id.class, Ids.class);
    if (Objects.isNull(argIndex)) return Set.of();

    // Any element type is accepted here; a value of an unlisted type yields no ids rather than an
    // error.
    final Object arg = joinPoint.getArgs()[argIndex];

    // --- Valid Arguments ---
    if (arg instanceof Long longArg) {  // Case 1: Single Long argument
      return Set.of(longArg);
    }
    if (arg instanceof IdentifiedRestore identifiedRestore) {  // Case 2: IdentifiedRestore argument
      // Only the test case library id is taken, whatever node the IdentifiedRestore otherwise
      // identifies.
      return Set.of(identifiedRestore.getTestCaseLibraryId()); // Extract the testCaseLibraryId
    }
    if (arg instanceof Long[] longArray) { // Case 3: Array of Long! (Anti-pattern don't use) Works because array types are not erased
      return Set.copyOf(Arrays.asList(longArray));
    }
    if (arg instanceof long[] primLongArray) { // Case 4: Array of long! use with caution because array types are not erased
      // Convert long[] to Set<Long>
      return Arrays.stream(primLongArray).boxed().collect(Collectors.toSet()); // Convert primitive long to Long and box it
    }
    // Set.copyOf would throw on a null element, which checkLongCollection lets through.
    if (checkLongCollection(arg)) { // Case 5: Collection of Long
      // Return an immutable copy of the collection
      return Set.copyOf((Collection<Long>) arg);
    }// --- Invalid Arguments ---
    return Set.of(); // Return empty set for null or unsupported types
  }

  /**
   * Returns null when no parameter carries one of the annotations, the single index when exactly
   * one does, otherwise the one whose annotation value equals paramName.
   */
  @SafeVarargs
  private Integer getParameterIndex(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore, Class<? extends Annotation> ...annotationClassesRaw) {
    Set<Class<? extends Annotation>> annotationClasses = Set.copyOf(Arrays.asList(annotationClassesRaw));
    Map<Annotation, Integer> annotationIntegerMap = getIndexByAnnotationMap(joinPoint, annotationClasses);
    if (annotationIntegerMap.isEmpty()) return null; // No parameter found with the specified annotations
    // With one match paramName is not checked, even if set and different.
    if (annotationIntegerMap.size() == 1) return annotationIntegerMap.values().iterator().next(); // Only one parameter found
    // If multiple parameters are found, check if paramName is specified in the annotation
    String paramName = transientlyRestore.paramName();
    // If paramName is not specified, throw an exception
    if (StringUtils.isBlank(paramName)) { // Multiple parameters found, but paramName not specified in annotation TransientlyRestore
      throw new IllegalArgumentException("Multiple parameters found with annotations " + annotationClasses + ", but no paramName specified in @TransientlyRestore.");
    }
    // If paramName is specified, check if it matches any of the found parameters
    for (Map.Entry<Annotation, Integer> entry : annotationIntegerMap.entrySet()) {
      // Matching compares paramName with the annotation's value, not the Java parameter name.
      if (entry.getKey() instanceof Id id && id.value().equals(paramName)) return entry.getValue();
      if (entry.getKey() instanceof Ids ids && ids.value().equals(paramName)) return entry.getValue();
    }
    // If no parameter matches the specified paramName, throw an exception
    throw new IllegalArgumentException("No parameter found with name " + paramName + " among parameters annotated with " + annotationClasses + ".");
  }

  /**
   * Keys are annotation instances; two parameters with equal annotations (same type and value)
   * collapse into one entry, keeping the later index.
   */
  private Map<Annotation, Integer> getIndexByAnnotationMap(ProceedingJoinPoint joinPoint, Set<Class<? extends Annotation>> annotationClasses) {
    MethodSignature signature = (MethodSignature) joinPoint.getSignature();
    Method method = signature.getMethod();
    //Get the annotations for each parameter
    Annotation[][] annotations = method.getParameterAnnotations();
    Map<Annotation, Integer> indexByAnnotationMap = new HashMap<>();
    for (int iArg = 0; iArg < annotations.length; iArg++) {
      for (Annotation annotation : annotations[iArg]) {
        if (annotationClasses.contains(annotation.annotationType())) {
          indexByAnnotationMap.put(annotation, iArg);
        }
      }
    }
    return indexByAnnotationMap;
  }

  /**
   * Empty collections and those holding only nulls count as Long collections.
   */
  private static boolean checkLongCollection(Object arg) { // Collection of Long check
    if (arg instanceof Collection<?> collection) {
      for (Object o : collection) {
        if (o != null && !(o instanceof Long)) return false;
      }
      return true;
    }
    return false;
  }

  private NodeScopeType determineNodeScopeType(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore) {
    // Determine the NodeScopeType based on the TransientlyRestore annotation and method parameters
    Class<?> entityType = extractEntityTypeFromParameter(joinPoint, transientlyRestore);
    // The simple class name is the lookup key, so the entity class must be named exactly as
    // NodeType expects.
    NodeType nodeType = NodeType.fromTypeName(entityType.getSimpleName());
    return NodeScopeType.fromNodeType(nodeType);
  }

  private Class<?> extractEntityTypeFromParameter(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore) {
    Class<?> entityType = transientlyRestore.entityType();
    if (entityType != Void.class) return entityType;
    // If entityType is not specified, try to extract it from the method parameter
    Integer argIndex = getParameterIndex(joinPoint, transientlyRestore, ClassType.class);
    // A non-Class value in the @ClassType parameter is treated as absent and ends in the exception
    // below.
    if (argIndex != null && joinPoint.getArgs()[argIndex] != null && joinPoint.getArgs()[argIndex] instanceof Class) {
      return (Class<?>) joinPoint.getArgs()[argIndex]; // Parameter annotated with @ClassType holds the entity type
    }
    // If entityType is not specified and cannot be extracted, throw an exception
    throw new IllegalArgumentException("Entity type must be specified in @TransientlyRestore when no NodeScope parameter is provided.");
  }

  private RestoreMode deduceMode(ProceedingJoinPoint joinPoint, TransientlyRestore transientlyRestore) {
    // Deduce the mode from the method parameter annotated with @Position
    Integer argIndex = getParameterIndex(joinPoint, transientlyRestore, Position.class);
    if (argIndex == null) return transientlyRestore.mode();
    Object arg = joinPoint.getArgs()[argIndex];
    // A boxed position of 0 is not null and still gives NESTED.
    if (arg == null) return RestoreMode.LAST;
    else return RestoreMode.NESTED;
  }


}
