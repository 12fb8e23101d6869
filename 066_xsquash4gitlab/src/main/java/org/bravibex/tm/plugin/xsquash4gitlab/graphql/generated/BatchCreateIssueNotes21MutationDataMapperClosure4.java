/*
 * Adapts the m_3FieldMapper held by a BatchCreateIssueNotes21Mutation.Data.Mapper to Apollo's
 * ObjectReader interface, producing M_3 values from a ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes21MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.M_3> {
  final BatchCreateIssueNotes21Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes21MutationDataMapperClosure4(final BatchCreateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes21Mutation.M_3 read(ResponseReader reader) {
    // The suffix is 4 but the index read is 3, one below it.
    return mapper.m_3FieldMapper.map(reader);
  }
}
