/*
 * Adapts the m_15FieldMapper held by a BatchCreateIssueNotes21Mutation.Data.Mapper to Apollo's
 * ObjectReader interface, producing M_15 values from a ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes21MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.M_15> {
  final BatchCreateIssueNotes21Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes21MutationDataMapperClosure16(final BatchCreateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes21Mutation.M_15 read(ResponseReader reader) {
    // The suffix is 16 but the index read is 15, one below it.
    return mapper.m_15FieldMapper.map(reader);
  }
}
