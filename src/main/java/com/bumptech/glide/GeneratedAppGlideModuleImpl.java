/*
 * Passes each of Glide's setup callbacks straight through to one MyAppGlideModule instance, so all
 * option and component changes live in that class alone. It excludes no library modules and
 * supplies the factory that makes Glide hand out the app's own request-manager type.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvirio.android.muminun.Utility.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import unnamed.GlideRequestsFactory;

/**
 * The class by which Glide finds the app's module (Glide looks it up by this name); Glide's
 * annotation processor writes it into an app from its @GlideModule. It hands on to
 * MyAppGlideModule and has Glide make GlideRequests through GlideRequestsFactory.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // One module instance is made here and used by every callback below; the context argument
        // is not needed to build it.
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module found by manifest parsing is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GlideRequestsFactory getRequestManagerFactory() {
        return new GlideRequestsFactory();
    }
}
