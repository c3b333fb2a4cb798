/*
 * Supplies DeviceIdUtils by calling ApplicationModule.provideDeviceIdUtils on the stored module;
 * get() and the static helper share one path, and the helper rejects a null result.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.util.DeviceIdUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeviceIdUtilsFactory implements Factory<DeviceIdUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDeviceIdUtilsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public DeviceIdUtils get() {
        return provideDeviceIdUtils(module);
    }

    public static ApplicationModule_ProvideDeviceIdUtilsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDeviceIdUtilsFactory(module);
    }

    /**
     * Static, so a caller holding only a module can get the value without building a factory; a
     * null from the module throws NullPointerException here.
     */
    public static DeviceIdUtils provideDeviceIdUtils(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdUtils());
    }
}
