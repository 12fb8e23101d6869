/*
 * Gives slot m_21 an ObjectReader whose read hands the ResponseReader to m_21FieldMapper on the
 * Data mapper. Suffix 22 is one above the index it handles.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_21> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure22(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_21 read(ResponseReader reader) {
    return this.mapper.m_21FieldMapper.map(reader);
  }
}
