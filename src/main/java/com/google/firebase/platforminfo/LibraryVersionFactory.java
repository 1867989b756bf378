/*
 * Builds a LibraryVersion pairing a library name fixed at construction with a version worked out
 * at creation time. The stored extractor derives that version from the Android Context it is
 * given.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionFactory implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor versionExtractor;

    public LibraryVersionFactory(String str, LibraryVersionComponent.VersionExtractor versionExtractor) {
        this.libraryName = str;
        this.versionExtractor = versionExtractor;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        String str = this.libraryName;
        LibraryVersionComponent.VersionExtractor versionExtractor = this.versionExtractor;
        // The Context comes from the container on each call, so the extractor reads whatever
        // Context the container provides.
        return LibraryVersion.create(str, versionExtractor.extract(componentContainer.get(Context.class)));
    }
}
