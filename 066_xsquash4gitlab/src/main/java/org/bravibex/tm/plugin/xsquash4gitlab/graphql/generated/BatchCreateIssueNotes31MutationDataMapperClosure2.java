/*
 * Wraps the Data.Mapper's m_1FieldMapper as a ResponseReader.ObjectReader returning M_1; the
 * unnumbered closure serves m_0, so suffix 2 here corresponds to field index 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_1> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure2(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_1 read(ResponseReader reader) {
    return mapper.m_1FieldMapper.map(reader);
  }
}
