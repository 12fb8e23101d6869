/*
 * Lets a response reader parse the M_2 object through the shared Data.Mapper; suffix 3 runs one
 * above index 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure3
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_2> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure3(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_2 read(ResponseReader reader) {
    // Hands the reader straight to m_2FieldMapper and returns its result unchanged.
    return mapper.m_2FieldMapper.map(reader);
  }
}
