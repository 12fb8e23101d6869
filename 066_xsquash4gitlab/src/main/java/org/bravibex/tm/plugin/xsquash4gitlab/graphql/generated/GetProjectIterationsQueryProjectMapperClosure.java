/*
 * Reads the iterations connection of a project by passing the ResponseReader to the project
 * mapper's iterations field mapper, and returns the Iterations it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIterationsQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIterationsQuery.Iterations> {
		final GetProjectIterationsQuery.Project.Mapper mapper;

		GetProjectIterationsQueryProjectMapperClosure(final GetProjectIterationsQuery.Project.Mapper mapper) {
			this.mapper = mapper;
		}

		@Override
		public GetProjectIterationsQuery.Iterations read(ResponseReader reader) {
			return mapper.iterationsFieldMapper.map(reader);
		}
	}
