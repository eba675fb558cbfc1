package com.fenratro.mobile.feature.profile;

import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Sets the profile image from a file path held at construction.
 */
public final class ProfileImageSetter implements Function0 {
    public final ProfileViewModel model;
    public final String path;

    public ProfileImageSetter(final ProfileViewModel model, final String path) {
        this.model = model;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        final String path = this.path;
        // A null path throws NullPointerException here, before any File is created.
        path.getClass();
        final File file = new File(path);
        // The coroutine receives both the File and the raw path string.
        BuildersKt.c(ViewModelKt.getViewModelScope(this.model), null, null, new ProfileViewModel$setImage$1(this.model, file, path, null), 3);
        return Unit.INSTANCE;
    }
}
