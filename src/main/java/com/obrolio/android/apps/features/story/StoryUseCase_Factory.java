/*
 * Builds StoryUseCase objects for the Dagger graph: each get() call asks the held provider for a
 * StoryDataSource and passes it to newInstance, the single place the constructor runs.
 */
package com.obrolio.android.apps.features.story;

import com.obrolio.android.core.data.story.StoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryUseCase_Factory implements Factory<StoryUseCase> {
  private final Provider<StoryDataSource> storyDataSourceProvider;

  public StoryUseCase_Factory(Provider<StoryDataSource> storyDataSourceProvider) {
    this.storyDataSourceProvider = storyDataSourceProvider;
  }

  @Override
  public StoryUseCase get() {
    return newInstance(storyDataSourceProvider.get());
  }

  /**
   * create only wraps the provider, so no data source is requested until get() is first called.
   */
  public static StoryUseCase_Factory create(Provider<StoryDataSource> storyDataSourceProvider) {
    return new StoryUseCase_Factory(storyDataSourceProvider);
  }

  public static StoryUseCase newInstance(StoryDataSource storyDataSource) {
    return new StoryUseCase(storyDataSource);
  }
}
