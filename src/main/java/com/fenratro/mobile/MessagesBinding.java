/*
 * Declares the messages screen binding with its app bar, message list and toolbar, plus the
 * MessagesViewModel it binds. The local field count of 1 reserves one observable slot, which the
 * implementation uses for the view model's theme LiveData.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessagesViewModel;

public abstract class MessagesBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RecyclerView messageList;

  public final MaterialToolbar toolbar;

  public MessagesViewModel mViewModel;

  public MessagesBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, RecyclerView messageList, MaterialToolbar toolbar) {
    // The count 1 here is the number of observable slots. Slot 0 is the only one the subclass
    // registers.
    super((Object) _bindingComponent, _root, 1);
    this.appBar = appBar;
    this.messageList = messageList;
    this.toolbar = toolbar;
  }
}
