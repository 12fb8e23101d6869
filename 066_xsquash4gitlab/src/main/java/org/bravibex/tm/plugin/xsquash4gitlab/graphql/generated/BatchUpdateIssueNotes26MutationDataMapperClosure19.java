/*
 * Reads the m_18 slot by handing the ResponseReader to the held Data.Mapper's m_18FieldMapper and
 * returning the result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_18>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure19(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_18 read(ResponseReader reader) {
    // No work of its own beyond the delegation, so behavior depends entirely on m_18FieldMapper.
    return this.mapper.m_18FieldMapper.map(reader);
  }
}
