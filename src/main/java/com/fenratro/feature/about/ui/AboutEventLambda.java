/*
 * Turns a stored integer kind into one UiEvent singleton and passes it to onEvent each time the
 * no-argument invoke runs, returning Unit. The events come from five feature packages (about,
 * charging, recipientidentification, recipientsurvey and transportdocument), so onEvent must
 * accept all of their UiEvent types. Several kinds send the same event, and any kind outside 0 to
 * 28 sends transportdocument RegenerateTapped. AboutToolbarLambda builds instances of kinds 0, 1,
 * 12 and 27 as back-button actions.
 */
package com.fenratro.feature.about.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AboutEventLambda implements Function0 {
   /**
    * Fixed at construction, so a given instance sends the same event on every invoke.
    */
   public final int kind;
   /**
    * Receives the chosen event; whatever it returns is discarded, and invoke returns Unit.
    */
   public final Function1 onEvent;

   public AboutEventLambda(int kind, Function1 onEvent) {
      this.kind = kind;
      this.onEvent = onEvent;
   }

   @Override
   public Object invoke() {
      int kind = this.kind;
      // The four events sent by more than one case are read into locals before the switch, on
      // every invoke, whichever case then runs.
      com.fenratro.feature.charging.presentation.UiEvent.DialogDismissed dialogDismissed =
            com.fenratro.feature.charging.presentation.UiEvent.DialogDismissed.INSTANCE;
      com.fenratro.feature.recipientidentification.presentation.UiEvent.FailureDismissed
            failureDismissed =
            com.fenratro.feature.recipientidentification.presentation.UiEvent.FailureDismissed.INSTANCE;
      com.fenratro.feature.recipientsurvey.presentation.UiEvent.ConfirmTapped confirmTapped =
            com.fenratro.feature.recipientsurvey.presentation.UiEvent.ConfirmTapped.INSTANCE;
      com.fenratro.feature.transportdocument.presentation.UiEvent.RetryTapped retryTapped =
            com.fenratro.feature.transportdocument.presentation.UiEvent.RetryTapped.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Function1 handler = onEvent;
      switch (kind) {
         case 0:
            // Kinds 0, 1, 12 and 27 each send a class named BackTapped, but from the about,
            // charging, recipientsurvey and transportdocument packages respectively, so they are
            // distinct events.
            handler.invoke(
                  com.fenratro.feature.about.presentation.UiEvent.BackTapped.INSTANCE);
            return unit;
         case 1:
            handler.invoke(
                  com.fenratro.feature.charging.presentation.UiEvent.BackTapped.INSTANCE);
            return unit;
         case 2:
            handler.invoke(
                  com.fenratro.feature.charging.presentation.UiEvent.ArrivedAtLocationTapped.INSTANCE);
            return unit;
         case 3:
            handler.invoke(
                  com.fenratro.feature.charging.presentation.UiEvent.ChargingFailedTapped.INSTANCE);
            return unit;
         case 4:
            handler.invoke(
                  com.fenratro.feature.charging.presentation.UiEvent.ChargingSuccessfulTapped.INSTANCE);
            return unit;
         case 5:
            handler.invoke(
                  com.fenratro.feature.charging.presentation.UiEvent.AddressTapped.INSTANCE);
            return unit;
         case 6:
            handler.invoke(
                  com.fenratro.feature.charging.presentation.UiEvent.CompletionConfirmed.INSTANCE);
            return unit;
         case 7:
            // Kinds 7 and 8 send the identical charging DialogDismissed object, so onEvent cannot
            // tell which of the two was used.
            handler.invoke(dialogDismissed);
            return unit;
         case 8:
            handler.invoke(dialogDismissed);
            return unit;
         case 9:
            // Kinds 9 and 10 likewise both send recipientidentification FailureDismissed.
            handler.invoke(failureDismissed);
            return unit;
         case 10:
            handler.invoke(failureDismissed);
            return unit;
         case 11:
            handler.invoke(
                  com.fenratro.feature.recipientidentification.presentation.UiEvent.RetryTapped.INSTANCE);
            return unit;
         case 12:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.BackTapped.INSTANCE);
            return unit;
         case 13:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.RefreshTapped.INSTANCE);
            return unit;
         case 14:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.SkipTapped.INSTANCE);
            return unit;
         case 15:
            // Kinds 15 and 20 both send recipientsurvey ConfirmTapped.
            handler.invoke(confirmTapped);
            return unit;
         case 16:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.StartTapped.INSTANCE);
            return unit;
         case 17:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.BackConfirmed.INSTANCE);
            return unit;
         case 18:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.BackDialogDismissed.INSTANCE);
            return unit;
         case 19:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.ClearSignatureTapped.INSTANCE);
            return unit;
         case 20:
            handler.invoke(confirmTapped);
            return unit;
         case 21:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.SignatureConfirmed.INSTANCE);
            return unit;
         case 22:
            handler.invoke(
                  com.fenratro.feature.recipientsurvey.presentation.UiEvent.SignatureDialogDismissed.INSTANCE);
            return unit;
         case 23:
            // Kinds 23 to 26 all send transportdocument RetryTapped; for example, kind 25 and kind
            // 23 produce the same call.
            handler.invoke(retryTapped);
            return unit;
         case 24:
            handler.invoke(retryTapped);
            return unit;
         case 25:
            handler.invoke(retryTapped);
            return unit;
         case 26:
            handler.invoke(retryTapped);
            return unit;
         case 27:
            handler.invoke(com.fenratro.feature.transportdocument.presentation.UiEvent.BackTapped.INSTANCE);
            return unit;
         case 28:
            handler.invoke(
                  com.fenratro.feature.transportdocument.presentation.UiEvent.RegenerationDialogDismissed.INSTANCE);
            return unit;
         // Every kind not listed above lands here, for example 29 or -1, and sends
         // transportdocument RegenerateTapped rather than failing.
         default:
            handler.invoke(
                  com.fenratro.feature.transportdocument.presentation.UiEvent.RegenerateTapped.INSTANCE);
            return unit;
      }
   }
}
