/*
 * Declares the base binding for the message card layout, holding references to its four text views
 * and action button, the bound MessageUiModel and an inflate helper. The constructor receives the
 * views already resolved and passes a local field count of 0, so this binding registers no
 * observables.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessageUiModel;

public abstract class MessageItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final TextView bodyText;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final ExtendedFloatingActionButton actionButton;

  public final TextView tertiaryText;

  public MessageUiModel mMessage;

  /**
   * The views are resolved by the caller and only stored here, so the fields are set once and
   * never change.
   */
  public MessageItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView bodyText, TextView primaryText, TextView secondaryText,
      ExtendedFloatingActionButton actionButton, TextView tertiaryText) {
    super((Object) _bindingComponent, _root, 0);
    this.bodyText = bodyText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
    this.tertiaryText = tertiaryText;
  }

  public abstract void setMessage(MessageUiModel message);

  /**
   * Inflates R.layout.item_message through the default binding component and returns the result
   * typed as this binding. attachToRoot decides whether the view is added to root.
   */
  public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
