/*
 * Handles a button press in the create-task dialog. Whichever button index arrives, it discards
 * the parent fragment's pending changes and then navigates to the tasks destination.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.content.DialogInterface;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.R;

public final class CreateTaskDialogClickListener implements DialogInterface.OnClickListener {
    public final CreateTaskParentFragment fragment;

    public CreateTaskDialogClickListener(CreateTaskParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CreateTaskParentFragment fragment = this.fragment;
        // Changes are dropped first, before navigation leaves the create flow.
        fragment.discardChanges();
        FragmentExtensionsKt.a(fragment).navigate(R.id.navigateTasks);
    }
}
