/*
 * Maps a User to a metadata request for the ANNOUNCEMENT stage of the view model's task, using the
 * same request builder in both cases. type decides which scopes the request covers.
 */
package com.fenratro.mobile.feature.metadata.info;

import com.fenratro.api.models.MetadataProvidedOn;
import com.fenratro.api.models.MetadataScope;
import com.fenratro.core.model.User;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final
class InfoMetadataUserMapper implements Function1 {
    public final int type;

    public final InfoMetadataViewModelImpl viewModel;

    public
    InfoMetadataUserMapper(InfoMetadataViewModelImpl infoMetadataViewModelImpl, int i) {
        this.type = i;
        this.viewModel = infoMetadataViewModelImpl;
    }

    @Override
    public final
    Object invoke(Object obj) {
        InfoMetadataViewModelImpl viewModel = this.viewModel;
        User user = (User) obj;
        switch (this.type) {
            case 0:
                // Type 0 requests every scope in viewModel.scopes, which is read when the mapper
                // runs, not when it is built.
                return MetadataViewModel.Companion.buildRequest(user, MetadataProvidedOn.ANNOUNCEMENT, viewModel.scopes, viewModel.arguments.taskId);
            default:
                // Service metadata only
                return MetadataViewModel.Companion.buildRequest(user, MetadataProvidedOn.ANNOUNCEMENT,
                        CollectionsKt.listOf(MetadataScope.SERVICE), viewModel.arguments.taskId);
        }
    }
}
