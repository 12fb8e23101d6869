/*
 * Adapts the m_18FieldMapper held by a BatchCreateIssueNotes21Mutation.Data.Mapper to Apollo's
 * ObjectReader interface, producing M_18 values from a ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes21MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.M_18> {
  final BatchCreateIssueNotes21Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes21MutationDataMapperClosure19(final BatchCreateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes21Mutation.M_18 read(ResponseReader reader) {
    // The suffix is 19 but the index read is 18, one below it.
    return mapper.m_18FieldMapper.map(reader);
  }
}
