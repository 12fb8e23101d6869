/*
 * Reads the nested Project1 object of a DesignCollection while a response is parsed. It delegates
 * to the project field mapper held by the DesignCollection mapper it is built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Project1> {
              final GetProjectFilteredBoardIssuesQuery.DesignCollection.Mapper mapper;

              GetProjectFilteredBoardIssuesQueryDesignCollectionMapperClosure(GetProjectFilteredBoardIssuesQuery.DesignCollection.Mapper mapper) {
                this.mapper = mapper;
              }

              @Override
              public GetProjectFilteredBoardIssuesQuery.Project1 read(ResponseReader reader) {
                // The result comes from applying project1FieldMapper to the reader passed in, so
                // no fields are read directly in this method.
                return mapper.project1FieldMapper.map(reader);
              }
            }
