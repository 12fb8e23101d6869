/*
 * Lets a response reader parse the M_8 object through the shared Data.Mapper; suffix 9 runs one
 * above index 8.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure9
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_8> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure9(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_8 read(ResponseReader reader) {
    // Hands the reader straight to m_8FieldMapper and returns its result unchanged.
    return mapper.m_8FieldMapper.map(reader);
  }
}
