/*
 * Lets a response reader parse the M_7 object through the shared Data.Mapper; suffix 8 runs one
 * above index 7.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure8
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_7> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure8(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_7 read(ResponseReader reader) {
    // Hands the reader straight to m_7FieldMapper and returns its result unchanged.
    return mapper.m_7FieldMapper.map(reader);
  }
}
