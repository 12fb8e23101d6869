/*
 * Adapts the m_0FieldMapper of a BatchCreateIssueNotes21Mutation.Data.Mapper to Apollo's
 * ObjectReader interface, so a ResponseReader yields an M_0 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes21MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.M_0> {
  final BatchCreateIssueNotes21Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes21MutationDataMapperClosure(final BatchCreateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes21Mutation.M_0 read(ResponseReader reader) {
    // This unsuffixed class reads index 0, and each numbered sibling reads one index below its
    // suffix.
    return mapper.m_0FieldMapper.map(reader);
  }
}
