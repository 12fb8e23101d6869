/*
 * Adapts the m_11FieldMapper held by a BatchCreateIssueNotes21Mutation.Data.Mapper to Apollo's
 * ObjectReader interface, producing M_11 values from a ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes21MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.M_11> {
  final BatchCreateIssueNotes21Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes21MutationDataMapperClosure12(final BatchCreateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes21Mutation.M_11 read(ResponseReader reader) {
    // The suffix is 12 but the index read is 11, one below it.
    return mapper.m_11FieldMapper.map(reader);
  }
}
