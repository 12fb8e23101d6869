/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_2 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_2> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure3(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 3 pairs with index 2. Reading goes through m_2FieldMapper, and the return
   * type M_2 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_2 read(ResponseReader reader) {
    return mapper.m_2FieldMapper.map(reader);
  }
}
