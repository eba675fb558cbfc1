/*
 * Draws one of several small composable pieces chosen by a stored kind: back icon buttons for
 * different screens, a top app bar with its own back button, an error dialog, and a filled start
 * button. Except for kind 3, each branch first asks shouldExecute whether to draw. If so, it reads
 * a string resource, remembers a click action built from onEvent and draws it; otherwise it skips
 * to the group end. Kind 1 nests a kind-2 instance of this same class inside its TopAppBar, so
 * both share one onEvent. Click actions are AboutEventLambda or TransportDocumentActions instances
 * that pass events to onEvent.
 */
package com.fenratro.feature.about.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.fenratro.design.component.atom.ButtonKt;
import com.fenratro.design.component.atom.ButtonStyle;
import com.fenratro.design.component.atom.IconButtonKt;
import com.fenratro.design.component.organism.TopAppBarKt;
import com.fenratro.feature.recipientidentification.ui.RecipientIdentificationScreenKt;
import com.fenratro.feature.transportdocument.ui.TransportDocumentActions;
import com.fenratro.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AboutToolbarLambda implements Function2 {
   /**
    * Selects the branch in invoke: 0 to 6 have their own cases, and any other value, for example 7
    * or -1, runs the default branch with the contactless_qr_back button.
    */
   public final int kind;
   /**
    * Shared by every action the branches create and passed straight to ErrorDialog in kind 3; it
    * is also the value changed() compares to decide whether a remembered action must be rebuilt.
    */
   public final Function1 onEvent;

   /**
    * Stores the kind as given; kind 1 uses this constructor to build its nested kind-2 content.
    */
   public AboutToolbarLambda(Function1 onEvent, int kind, byte marker) {
      this.kind = kind;
      this.onEvent = onEvent;
   }

   public AboutToolbarLambda(int unused, Function1 onEvent) {
      kind = 3; // the int argument is ignored; always branch 3
      this.onEvent = onEvent;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      // Sentinel that rememberedValue() returns for a slot holding nothing yet; the branches
      // compare it by identity so that the action is created on the first composition.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Function1 handler = onEvent;
      // Always false, so the expression cond ? true : no in cases 2, 4, 5, 6 and default equals
      // cond, and those branches test shouldExecute exactly as cases 0 and 1 do.
      boolean no = false;
      switch (kind) {
         case 0:
            // The second argument is (changed & 3) != 2. A changed value of 2 gives false, while
            // 0, 1 or 3 give true. When shouldExecute returns false, nothing is drawn and
            // skipToGroupEnd() is called instead.
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
               String label = StringResources_androidKt.stringResource(R.string.app_toolbar_back, (Composer) composer, 0);
               // The stored action is replaced only when changed(handler) returns true or rememberedValue() returns
               // Composer.Companion.getEmpty(). Otherwise the instance from an earlier call is passed to
               // IconButton again.
               boolean changed2 = ((GapComposer) composer).changed(handler);
               Object action = ((GapComposer) composer).rememberedValue();
               if (changed2 || action == empty) {
                  // Kind 0 wraps AboutEventLambda kind 0, so a tap sends the about package's
                  // BackTapped to handler.
                  action = new AboutEventLambda(0, handler);
                  ((GapComposer) composer).updateRememberedValue(action);
               }
               IconButtonKt.IconButton(R.drawable.design_ic_back_24dp, label,
                     (Function0) action, null, false, 0L, null, (Composer) composer, 0, 120);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            return unit;
         // Drawn inside the TopAppBar of kind 1; its back button sends charging BackTapped through
         // AboutEventLambda kind 1.
         case 2:
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2 ? true : no, ((Number) changed).intValue() & 1)) {
               String label = StringResources_androidKt.stringResource(R.string.app_toolbar_back, (Composer) composer, 0);
               boolean changed2 = ((GapComposer) composer).changed(handler);
               Object action = ((GapComposer) composer).rememberedValue();
               if (changed2 || action == empty) {
                  action = new AboutEventLambda(1, handler);
                  ((GapComposer) composer).updateRememberedValue(action);
               }
               IconButtonKt.IconButton(R.drawable.design_ic_back_24dp, label,
                     (Function0) action, null, false, 0L, null, (Composer) composer, 0, 120);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            return unit;
         // Draws a TopAppBar titled with the charging_stop string. The remembered composable
         // lambda with the fixed key wraps a new kind-2 instance sharing this handler, so its
         // content comes from case 2.
         case 1:
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
               TopAppBarKt.TopAppBar(StringResources_androidKt.stringResource(R.string.charging_stop, (Composer) composer, 0), null,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(-1588355606, true,
                           new AboutToolbarLambda(handler, 2, (byte) 0), (Composer) composer, 54), null, (Composer) composer, 384, 10);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            return unit;
         // Here handler itself, not a remembered action, is handed to ErrorDialog.
         case 3:
            // Unlike the other kinds, this one has no shouldExecute check. It calls ErrorDialog on every
            // invocation with the fixed value RecomposeScopeImplKt.updateChangedFlags(1).
            RecipientIdentificationScreenKt.ErrorDialog(handler, (Composer) composer,
                  RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         // Back button for the recipientsurvey screen: AboutEventLambda kind 12 sends that
         // package's BackTapped.
         case 4:
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2 ? true : no, ((Number) changed).intValue() & 1)) {
               String label = StringResources_androidKt.stringResource(R.string.app_toolbar_back, (Composer) composer, 0);
               boolean changed2 = ((GapComposer) composer).changed(handler);
               Object action = ((GapComposer) composer).rememberedValue();
               if (changed2 || action == empty) {
                  action = new AboutEventLambda(12, handler);
                  ((GapComposer) composer).updateRememberedValue(action);
               }
               IconButtonKt.IconButton(R.drawable.design_ic_back_24dp, label,
                     (Function0) action, null, false, 0L, null, (Composer) composer, 0, 120);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            return unit;
         // Uses the transport_documents_back label; AboutEventLambda kind 27 sends
         // transportdocument BackTapped.
         case 5:
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2 ? true : no, ((Number) changed).intValue() & 1)) {
               String label = StringResources_androidKt.stringResource(R.string.transport_documents_back, (Composer) composer, 0);
               boolean changed2 = ((GapComposer) composer).changed(handler);
               Object action = ((GapComposer) composer).rememberedValue();
               if (changed2 || action == empty) {
                  action = new AboutEventLambda(27, handler);
                  ((GapComposer) composer).updateRememberedValue(action);
               }
               IconButtonKt.IconButton(R.drawable.design_ic_back_24dp, label,
                     (Function0) action, null, false, 0L, null, (Composer) composer, 0, 120);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            return unit;
         // The only branch that draws a text Button instead of an IconButton: a filled button
         // labelled with contactless_qr_start whose tap runs TransportDocumentActions kind 4.
         case 6:
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2 ? true : no, ((Number) changed).intValue() & 1)) {
               String label = StringResources_androidKt.stringResource(R.string.contactless_qr_start, (Composer) composer, 0);
               boolean changed2 = ((GapComposer) composer).changed(handler);
               Object action = ((GapComposer) composer).rememberedValue();
               if (changed2 || action == empty) {
                  // TransportDocumentActions kinds 4 here and 2 in the default branch follow that
                  // class's own numbering, not AboutEventLambda's.
                  action = new TransportDocumentActions(4, handler);
                  ((GapComposer) composer).updateRememberedValue(action);
               }
               ButtonKt.Button(label, (Function0) action, null,
                     ButtonStyle.Filled, null, null, false, null, (Composer) composer, 3072, 244);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            return unit;
         // Also reached for any kind above 6 or below 0; draws a back icon labelled
         // contactless_qr_back whose tap runs TransportDocumentActions kind 2.
         default:
            if (((GapComposer) composer).shouldExecute((((Number) changed).intValue() & 3) != 2 ? true : no, ((Number) changed).intValue() & 1)) {
               String label = StringResources_androidKt.stringResource(R.string.contactless_qr_back, (Composer) composer, 0);
               boolean changed2 = ((GapComposer) composer).changed(handler);
               Object action = ((GapComposer) composer).rememberedValue();
               if (changed2 || action == empty) {
                  action = new TransportDocumentActions(2, handler);
                  ((GapComposer) composer).updateRememberedValue(action);
               }
               IconButtonKt.IconButton(R.drawable.design_ic_back_24dp, label,
                     (Function0) action, null, false, 0L, null, (Composer) composer, 0, 120);
            } else {
               ((GapComposer) composer).skipToGroupEnd();
            }
            // Every branch returns Unit.INSTANCE; the result carries nothing, and drawing happens
            // only through the composer calls.
            return unit;
      }
   }
}
