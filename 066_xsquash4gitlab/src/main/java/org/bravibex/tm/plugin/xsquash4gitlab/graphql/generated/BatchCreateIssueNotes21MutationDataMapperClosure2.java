/*
 * Adapts the m_1FieldMapper held by a BatchCreateIssueNotes21Mutation.Data.Mapper to Apollo's
 * ObjectReader interface, producing M_1 values from a ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes21MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.M_1> {
  final BatchCreateIssueNotes21Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes21MutationDataMapperClosure2(final BatchCreateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes21Mutation.M_1 read(ResponseReader reader) {
    // The suffix is 2 but the index read is 1, one below it.
    return mapper.m_1FieldMapper.map(reader);
  }
}
