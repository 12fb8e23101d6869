/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_5 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_5> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure6(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 6 pairs with index 5. Reading goes through m_5FieldMapper, and the return
   * type M_5 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_5 read(ResponseReader reader) {
    return mapper.m_5FieldMapper.map(reader);
  }
}
