/*
 * Lets a response reader parse the M_4 object through the shared Data.Mapper; suffix 5 runs one
 * above index 4.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure5
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_4> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure5(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_4 read(ResponseReader reader) {
    // Hands the reader straight to m_4FieldMapper and returns its result unchanged.
    return mapper.m_4FieldMapper.map(reader);
  }
}
