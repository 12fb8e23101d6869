/*
 * Jackson virtual property writer that serializes a test plan item with the iteration owning its
 * test plan, turned into a resource model by the assembler, or null. Jackson creates the instance
 * through the no-arg constructor and then calls withConfig, which builds the per-property copy.
 * That copy reuses the prototype's two collaborators, so value() works with whatever was injected
 * into the prototype.
 */
package org.bravibex.tm.plugin.rest.jackson.serializer;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.domain.campaign.testplan.TestPlanItem;
import org.bravibex.tm.plugin.rest.core.web.BasicResourceAssembler;
import org.bravibex.tm.plugin.rest.repository.RestIterationRepository;

import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.cfg.MapperConfig;
import tools.jackson.databind.introspect.AnnotatedClass;
import tools.jackson.databind.introspect.BeanPropertyDefinition;
import tools.jackson.databind.ser.VirtualBeanPropertyWriter;
import tools.jackson.databind.util.Annotations;

// Annotation is required to make Spring inject its beans inside.
/**
 * Add an 'iteration' property to all TestPlanItems Resource
 * Add an 'iteration' property in _embedded to all TestPlanItem collection
 */
@Configurable
public class TestPlanItemIterationPropertyWriter extends VirtualBeanPropertyWriter {

  @Inject private RestIterationRepository iterationRepository;

  @Inject private BasicResourceAssembler resourceAssembler;

  public TestPlanItemIterationPropertyWriter() {}

  public TestPlanItemIterationPropertyWriter(
      BeanPropertyDefinition propDef,
      Annotations contextAnnotations,
      JavaType declaredType,
      RestIterationRepository iterationRepository,
      BasicResourceAssembler resourceAssembler) {
    super(propDef, contextAnnotations, declaredType);
    this.iterationRepository = iterationRepository;
    this.resourceAssembler = resourceAssembler;
  }

  @Override
  protected Object value(Object bean, JsonGenerator gen, SerializationContext prov)
      throws Exception {
    // An item without a test plan has no iteration to look up, so the property is written as null.
    TestPlanItem tpi = (TestPlanItem) bean;
    if (tpi.getTestPlan() == null) {
      return null;
    }

    // Both collaborators are null when injection did not happen; returning null keeps
    // serialization from failing.
    if (iterationRepository == null || resourceAssembler == null) {
      return null;
    }

    // An empty lookup, meaning the test plan is not owned by an iteration, becomes null.
    return iterationRepository
        .findByTestPlanId(tpi.getTestPlan().getId())
        .map(resourceAssembler::toModel)
        .orElse(null);
  }

  @Override
  public VirtualBeanPropertyWriter withConfig(
      MapperConfig<?> config,
      AnnotatedClass declaringClass,
      BeanPropertyDefinition propDef,
      JavaType type) {
    // Passes the declaring class's annotations as context annotations.
    return new TestPlanItemIterationPropertyWriter(
        propDef,
        declaringClass.getAnnotations(),
        type,
        this.iterationRepository,
        this.resourceAssembler);
  }
}
