/*
 * Jackson virtual property writer that serializes a test plan item with the sprint requirement
 * version linked to that item, or null. Before querying sprint data it asks the iteration
 * repository whether the item's test plan belongs to an iteration, and if so the property is null.
 * Instances come from the no-arg constructor with injected repositories. withConfig hands both
 * repositories to the configured copy that Jackson actually uses.
 */
package org.bravibex.tm.plugin.rest.jackson.serializer;

import jakarta.inject.Inject;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.domain.campaign.SprintReqVersion;
import org.bravibex.tm.domain.campaign.testplan.TestPlanItem;
import org.bravibex.tm.plugin.rest.repository.RestIterationRepository;
import org.bravibex.tm.plugin.rest.repository.RestSprintReqVersionRepository;

import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.cfg.MapperConfig;
import tools.jackson.databind.introspect.AnnotatedClass;
import tools.jackson.databind.introspect.BeanPropertyDefinition;
import tools.jackson.databind.ser.VirtualBeanPropertyWriter;
import tools.jackson.databind.util.Annotations;

@Configurable
public class TestPlanItemSprintReqVersionPropertyWriter extends VirtualBeanPropertyWriter {

  /**
   * Queried by test plan item id in value(); when it is unset the property is always null.
   */
  @Inject
  private RestSprintReqVersionRepository sprintReqVersionRepository;

  /**
   * Used only to rule out iteration test plans; when it is unset that check is skipped and the
   * sprint lookup still runs.
   */
  @Inject private RestIterationRepository  iterationRepository;


  public TestPlanItemSprintReqVersionPropertyWriter() {
    // NO-OP
  }


  public TestPlanItemSprintReqVersionPropertyWriter( BeanPropertyDefinition propDef,
                                                     Annotations contextAnnotations,
                                                     JavaType declaredType,
                                                     RestSprintReqVersionRepository sprintReqVersionRepository,
					     			RestIterationRepository iterationRepository
                                                  ) {
    super(propDef, contextAnnotations, declaredType);
    this.sprintReqVersionRepository = sprintReqVersionRepository;
    this.iterationRepository = iterationRepository;
  }


  @Override
  protected Object value(Object bean, JsonGenerator g, SerializationContext prov) throws Exception {
    TestPlanItem tpi = (TestPlanItem) bean;
    // An item without a test plan has no owner to check, so null is written.
    if (tpi.getTestPlan() == null) {
      return null;
    }

    // items of an iteration test plan get no sprint requirement version
    if (iterationRepository != null
        && iterationRepository.existsByTestPlanId(tpi.getTestPlan().getId()))
      return null;

    if (sprintReqVersionRepository == null) {
      return null;
    }

    // This lookup is keyed on the item's own id, while the iteration check above uses the test
    // plan id.
    Optional<SprintReqVersion> sprintReqVersion = sprintReqVersionRepository.findByTestPlanItemId(tpi.getId());
    if(sprintReqVersion==null){
      return  null;
    }

    // An empty result is written as null.
    return sprintReqVersion.orElse(null);
  }


public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config,
                                      AnnotatedClass declaringClass, BeanPropertyDefinition propDef,
                                      JavaType type) {
    // The arguments follow the five-argument constructor's order, with the declaring class's
    // annotations as context and both repositories taken from this instance.
    return new TestPlanItemSprintReqVersionPropertyWriter(propDef, declaringClass.getAnnotations(), type, this.sprintReqVersionRepository, this.iterationRepository);
  }

}
