/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_18 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_18> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure19(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 19 pairs with index 18. Reading goes through m_18FieldMapper, and the return
   * type M_18 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_18 read(ResponseReader reader) {
    return mapper.m_18FieldMapper.map(reader);
  }
}
