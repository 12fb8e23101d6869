/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_17 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_17> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure18(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 18 pairs with index 17. Reading goes through m_17FieldMapper, and the return
   * type M_17 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_17 read(ResponseReader reader) {
    return mapper.m_17FieldMapper.map(reader);
  }
}
