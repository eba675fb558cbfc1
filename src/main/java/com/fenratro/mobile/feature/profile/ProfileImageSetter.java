/*
 * Deferred action that, when invoked, sets the profile image from a stored file path.
 */
package com.fenratro.mobile.feature.profile;

import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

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
        // A null path throws NullPointerException here, before any File is created or the model is
        // changed.
        path.getClass();
        // The File is only constructed here; the code does not check that it exists.
        final File file = new File(path);
        // The view model receives both the File and the raw path string.
        this.model.setImage(file, path);
        return Unit.INSTANCE;
    }
}
