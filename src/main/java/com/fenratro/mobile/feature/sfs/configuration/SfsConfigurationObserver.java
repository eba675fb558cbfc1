/*
 * Routes the observed values of the configuration screen through one callback. The kind fixed at
 * construction decides what type the argument is and which views it updates. Event handling shows
 * validation labels, opens a loading dialog that later print results dismiss, and shows print
 * outcome dialogs. The flow and hub branches rebuild dropdown adapters and attach listeners that
 * get both the models and a parallel name list. The selected-value branches write names back into
 * those dropdowns, and every branch returns Unit.
 */
package com.fenratro.mobile.feature.sfs.configuration;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDialog;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.Hub;
import com.fenratro.core.model.sfs.SfsFlow;
import com.fenratro.core.model.sfs.SfsPrinter;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.sfs.details.PrintDialogUtils;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SfsConfigurationObserver implements Function1 {
    public final int kind;
    public final SfsConfigurationFragment fragment;

    public SfsConfigurationObserver(SfsConfigurationFragment sfsConfigurationFragment, int kind) {
        this.kind = kind;
        this.fragment = sfsConfigurationFragment;
    }

    // 0: message, 1: view model events, 2: selected hub, 3: selected flow, 4: flows, 5: hubs, otherwise: printer.
    @Override
    public final Object invoke(Object obj) {
        // Shared fallback, so a null flow or hub list produces an empty dropdown instead of
        // failing.
        List emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        SfsConfigurationFragment sfsConfigurationFragment = this.fragment;
        int kind = this.kind;
        List names;
        switch (kind) {
            case 0:
                final String text = (String) obj;
                text.getClass();
                // With no view (before it is created or after it is destroyed) the message is
                // dropped. Posting runs the work later, on the view's message queue.
                View view = sfsConfigurationFragment.getView();
                if (view != null) {
                    view.post(new androidx.activity.DeferredAppAction(sfsConfigurationFragment, 25, text));
                }
                break;
            case 1:
                Consumable consumable = (Consumable) obj;
                SfsConfigurationViewModel.Event event =
                    (SfsConfigurationViewModel.Event) consumable.consume();
                if (!(event instanceof SfsConfigurationViewModel.Event.ShowError)) {
                    if (event instanceof SfsConfigurationViewModel.Event.NoFlowSelected) {
                        // These error labels are only made visible here.
                        sfsConfigurationFragment.getBinding().secondText.setVisibility(View.VISIBLE);
                    } else if (event instanceof SfsConfigurationViewModel.Event.NoHubSelected) {
                        sfsConfigurationFragment.getBinding().fourthText.setVisibility(View.VISIBLE);
                    } else if (event instanceof SfsConfigurationViewModel.Event.NoPrinterEntered) {
                        ((android.widget.TextView) sfsConfigurationFragment.getBinding().getRoot().findViewById(R.id.txtPrinterIpError)).setText(R.string.sfs_printer_error);
                        sfsConfigurationFragment.getBinding().getRoot().findViewById(R.id.txtPrinterIpError).setVisibility(View.VISIBLE);
                    } else if (event instanceof SfsConfigurationViewModel.Event.Printing) {
                        // The dialog is stored on the fragment so that a later PrintError or
                        // PrintSuccess event can dismiss it. It also receives the current
                        // shipFromStoreState value alongside the printing message.
                        sfsConfigurationFragment.setDialog(FragmentExtensionsKt.showLoadingDialog(sfsConfigurationFragment, sfsConfigurationFragment.getString(R.string.sfs_printing_message), (String) sfsConfigurationFragment.getConfigViewModel().getShipFromStoreState().getValue(), null));
                    } else if (event instanceof SfsConfigurationViewModel.Event.PrintError) {
                        String errorMessage = ((SfsConfigurationViewModel.Event.PrintError) event).getErrorMessage();
                        // The match is case-sensitive because ignoreCase is false. For example,
                        // "request timed_out" is replaced by the localized timeout text, while
                        // "TIMED_OUT" keeps the raw message.
                        if (StringsKt.contains(errorMessage, "timed_out", false)) {
                            errorMessage = sfsConfigurationFragment.getString(R.string.sfs_printer_timed_out);
                            errorMessage.getClass();
                        }
                        AppCompatDialog loadingDialog = sfsConfigurationFragment.getDialog();
                        // No loading dialog may exist, for example when no Printing event came
                        // first, so dismissal is guarded.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        PrintDialogUtils.INSTANCE.showError(sfsConfigurationFragment.getContext(), errorMessage, (String) sfsConfigurationFragment.getConfigViewModel().getShipFromStoreState().getValue());
                    } else if (event instanceof SfsConfigurationViewModel.Event.PrintSuccess) {
                        AppCompatDialog loadingDialog = sfsConfigurationFragment.getDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        PrintDialogUtils.INSTANCE.showSuccess(sfsConfigurationFragment.getContext(), (String) sfsConfigurationFragment.getConfigViewModel().getShipFromStoreState().getValue());
                    } else if (event instanceof SfsConfigurationViewModel.Event.Finished) {
                        // Finished leaves the screen by popping the navigation back stack.
                        FragmentKt.findNavController(sfsConfigurationFragment).navigateUp();
                    }
                } else {
                    FragmentExtensionsKt.showError(sfsConfigurationFragment, ((SfsConfigurationViewModel.Event.ShowError) event).getError(), null);
                }
                break;
            case 2:
                Hub hub = (Hub) obj;
                // Only a non-null hub with a non-null name updates the dropdown. Passing false to
                // setText keeps the AutoCompleteTextView from filtering its suggestions.
                if (hub != null) {
                    String hubName = hub.getName();
                    if (hubName != null) {
                        sfsConfigurationFragment.getBinding().secondDropdown.setText(hubName, false);
                    }
                }
                break;
            case 3:
                SfsFlow flow = (SfsFlow) obj;
                if (flow != null) {
                    String flowName = flow.getName();
                    if (flowName != null) {
                        // A named flow also hides the error label that the NoFlowSelected event
                        // shows.
                        sfsConfigurationFragment.getBinding().secondText.setVisibility(View.GONE);
                        sfsConfigurationFragment.getBinding().firstDropdown.setText(flowName, false);
                    }
                }
                break;
            case 4:
                List<SfsFlow> flows = (List) obj;
                if (flows != null) {
                    // Names are added in list order, so adapter position i lines up with flows[i].
                    // The capacity defaults to 10 when the size is not known from the iterable.
                    names = new ArrayList(CollectionsKt.collectionSizeOrDefault(flows, 10));
                    for (SfsFlow flowItem : flows) {
                        names.add(flowItem.getName());
                    }
                } else {
                    names = emptyList;
                }
                ArrayAdapter flowAdapter = new ArrayAdapter(sfsConfigurationFragment.getBinding().getRoot().getContext(), R.layout.item_text, R.id.text_view, names);
                sfsConfigurationFragment.getBinding().firstDropdown.setAdapter(flowAdapter);
                sfsConfigurationFragment.getBinding().firstDropdown.setOnClickListener(new SfsClickListener(sfsConfigurationFragment, 3));
                // The listener gets the original flow list, which can be null, together with the
                // names built above.
                sfsConfigurationFragment.getBinding().firstDropdown.setOnItemClickListener(new SfsItemSelectListener(sfsConfigurationFragment, flows, 1, names));
                break;
            case 5:
                List<Hub> hubs = (List) obj;
                if (hubs != null) {
                    // Same mapping as the flow branch: a null hub list gives an empty adapter, and
                    // the listener gets null hubs.
                    names = new ArrayList(CollectionsKt.collectionSizeOrDefault(hubs, 10));
                    for (Hub hubItem : hubs) {
                        names.add(hubItem.getName());
                    }
                } else {
                    names = emptyList;
                }
                ArrayAdapter hubAdapter = new ArrayAdapter(sfsConfigurationFragment.getBinding().getRoot().getContext(), R.layout.item_text, R.id.text_view, names);
                sfsConfigurationFragment.getBinding().secondDropdown.setAdapter(hubAdapter);
                sfsConfigurationFragment.getBinding().secondDropdown.setOnClickListener(new SfsClickListener(sfsConfigurationFragment, 2));
                sfsConfigurationFragment.getBinding().secondDropdown.setOnItemClickListener(new SfsItemSelectListener(sfsConfigurationFragment, hubs, 0, names));
                break;
            default:
                SfsPrinter printer = (SfsPrinter) obj;
                if (printer != null) {
                    String printerIp = printer.getIp();
                    // The field is rewritten only when its text differs, so an unchanged value
                    // leaves the text and cursor alone. After a rewrite the cursor goes to the
                    // end; for example, an 11-character IP puts the selection at 11.
                    if (!printerIp.equals(String.valueOf(sfsConfigurationFragment.getBinding().inputEdit.getText()))) {
                        sfsConfigurationFragment.getBinding().inputEdit.setText(printerIp);
                        sfsConfigurationFragment.getBinding().inputEdit.setSelection(printerIp.length());
                    }
                }
                break;
        }
        return unit;
    }
}
