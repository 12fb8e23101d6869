/*
 * Reads the project field of the iterations response by handing the ResponseReader to the project
 * field mapper held by the data mapper, and returns what that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIterationsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIterationsQuery.Project> {
		final GetProjectIterationsQuery.Data.Mapper mapper;

		GetProjectIterationsQueryDataMapperClosure(final GetProjectIterationsQuery.Data.Mapper mapper) {
			this.mapper = mapper;
		}

		@Override
		public GetProjectIterationsQuery.Project read(ResponseReader reader) {
			return mapper.projectFieldMapper.map(reader);
		}
	}
