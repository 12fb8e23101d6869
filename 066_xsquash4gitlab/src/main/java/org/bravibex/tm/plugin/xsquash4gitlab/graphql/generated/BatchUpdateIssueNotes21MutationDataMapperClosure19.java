/*
 * Lets a response reader parse the M_18 object through the shared Data.Mapper; suffix 19 runs one
 * above index 18.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure19
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_18> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure19(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_18 read(ResponseReader reader) {
    // Hands the reader straight to m_18FieldMapper and returns its result unchanged.
    return mapper.m_18FieldMapper.map(reader);
  }
}
